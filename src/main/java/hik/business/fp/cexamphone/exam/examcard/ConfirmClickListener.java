/*
 * Handles the confirm button of the submit confirmation dialog by dismissing the dialog and then
 * submitting the activity's submit body, whose submit type onClick has already set.
 */
package hik.business.fp.cexamphone.exam.examcard;

import android.view.View;

import hik.hui.dialog.HuiModalDialog;

/**
 * @Description : Dialog的确定点击事件
 */
class ConfirmClickListener implements View.OnClickListener {
    final ExamCardActivity activity;
    final HuiModalDialog dialog;

    ConfirmClickListener(ExamCardActivity activity, HuiModalDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.presenter.submitAnswers(activity.submitBody);
    }
}
