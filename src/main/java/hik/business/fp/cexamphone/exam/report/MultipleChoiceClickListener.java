/*
 * Handles taps on the multiple-choice grid by opening analysis at the tapped question. Question
 * numbers start at 1 and the index starts at 0, so question 12 opens index 11. Practice reports
 * open practice analysis, and every other type opens exam analysis.
 */
package hik.business.fp.cexamphone.exam.report;

import android.view.View;

import hik.business.fp.cexamphone.base.ExamConstants;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;

/**
 * 描述：多选
 */
class MultipleChoiceClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ExamReportActivity activity;

    MultipleChoiceClickListener(ExamReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.activity.questionIndex = this.activity.multipleChoiceAdapter.getItem(position).getQuestionNo() - 1;
        if (this.activity.examType == ExamConstants.TYPE_PRACTISE_REPORT) {
            this.activity.startPractiseAnalysis();
        } else {
            this.activity.startExamAnalysis();
        }
    }
}
