/*
 * Handles the cancel button of the submit confirmation dialog by only dismissing the dialog, so
 * nothing is submitted and the answer card stays open.
 */
package hik.business.fp.cexamphone.exam.examcard;

import android.view.View;

import hik.hui.dialog.HuiModalDialog;

/**
 * @Description : Dialog的取消点击事件
 */
class CancelClickListener implements View.OnClickListener {
    final ExamCardActivity activity;
    final HuiModalDialog dialog;

    CancelClickListener(ExamCardActivity activity, HuiModalDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
