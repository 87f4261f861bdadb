/*
 * Handles a tap on a single-choice question number. It returns that question's number to the
 * calling screen under intent_index with result code 10, then closes the card.
 */
package hik.business.fp.cexamphone.exam.examcard;

import android.content.Intent;
import android.view.View;

import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;

/**
 * @Description : 答题卡里面的单选item
 */
class SingleChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ExamCardActivity activity;

    SingleChildClickListener(ExamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        //返回所点击题目的题号
        data.putExtra("intent_index", activity.singleAdapter.getItem(position).getQuestionNo());
        activity.setResult(10, data);
        activity.finish();
    }
}
