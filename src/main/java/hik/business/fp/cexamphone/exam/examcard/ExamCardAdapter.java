/*
 * Shows each answer as a pill with its question number: gray when the answer is null or empty,
 * blue otherwise. The pill is registered as a child click target so that the section's item child
 * listener receives the tap.
 */
package hik.business.fp.cexamphone.exam.examcard;

import android.text.TextUtils;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.view.OptionView;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.baseadapter.BaseViewHolder;

public class ExamCardAdapter extends BaseQuickAdapter<SubmitBody.AnswersBean, BaseViewHolder> {
    public ExamCardAdapter() {
        super(R.layout.fp_cexamphone_item_simple_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitBody.AnswersBean answersBean) {
        OptionView answerOptionView = helper.getView(R.id.fp_cexamphone_tv_opt);
        answerOptionView.setText(String.valueOf(answersBean.getQuestionNo()));

        if (TextUtils.isEmpty(answersBean.getAnswer())) {
            answerOptionView.applyGrayPill();
        } else {
            answerOptionView.applyBluePill();
        }
        // Without this registration, the OnItemChildClickListener that the activity sets on the
        // adapter would never be called.
        helper.addOnClickListener(R.id.fp_cexamphone_tv_opt);
    }
}
