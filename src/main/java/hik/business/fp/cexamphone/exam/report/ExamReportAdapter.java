/*
 * Binds each answer to a grid cell labelled with its question number. The cell is green when the
 * correct and student answers are equal strings and red otherwise. The cell's option view is
 * registered for child clicks, which the activity's grid listeners handle.
 */
package hik.business.fp.cexamphone.exam.report;

import android.text.TextUtils;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.data.bean.AnswerBean;
import hik.business.fp.cexamphone.view.OptionView;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.baseadapter.BaseViewHolder;

/**
 * 报告adapter
 */
public class ExamReportAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {

    public ExamReportAdapter() {
        super(R.layout.fp_cexamphone_item_simple_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        OptionView optionText = helper.getView(R.id.fp_cexamphone_tv_opt);
        optionText.setText(String.valueOf(item.getQuestionNo()));
        // TextUtils.equals treats two nulls as equal, so an item with neither answer set shows
        // green.
        if (TextUtils.equals(item.getAnswer(), item.getStudentAnswer())) {
            optionText.applyGreenPill();
        } else {
            optionText.applyRedPill();
        }
        helper.addOnClickListener(R.id.fp_cexamphone_tv_opt);
    }
}
