/*
 * Binds each exam-paper row to a list item showing its name, its done-times text and its last
 * score, with both numbers highlighted in one blue color. It also registers the item frame as a
 * clickable child, so the activity's item-child listener receives the taps.
 */
package hik.business.fp.cexamphone.questionbank.test;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.common.util.ExamTextUtils;
import hik.business.fp.cexamphone.data.bean.response.ExamPagerResponse;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.baseadapter.BaseViewHolder;
import hik.common.fp.framework.util.TextColorUtils;

public class TestListAdapter extends BaseQuickAdapter<ExamPagerResponse.RowsBean, BaseViewHolder> {
    public TestListAdapter() {
        super(R.layout.fp_cexamphone_item_test_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamPagerResponse.RowsBean rowsBean) {

        String timesSrc = String.format(mContext.getString(R.string.fp_cexamphone_finish_times), String.valueOf(rowsBean.getDoneTimes()));

        // The score's text passes through trimTrailingZero. The same trimmed string is then both
        // formatted in and highlighted, so the highlight matches the shown text.
        String lastScoresStr = ExamTextUtils.trimTrailingZero(String.valueOf(rowsBean.getLastScore()));
        String lastScores =  String.format(mContext.getString(R.string.fp_cexamphone_last_scores), lastScoresStr);

        holder.setText(R.id.fp_cexamphone_tv_title, rowsBean.getExamPaperName())
                .setText(R.id.fp_cexamphone_tv_finish_times, TextColorUtils.highlight(mContext.getResources().getColor(R.color.fp_ceamphone_color_2196F3), timesSrc, String.valueOf(rowsBean.getDoneTimes())))
                .setText(R.id.fp_cexamphone_tv_last_scores, TextColorUtils.highlight(mContext.getResources().getColor(R.color.fp_ceamphone_color_2196F3), lastScores, lastScoresStr));
        holder.addOnClickListener(R.id.fp_cexamphone_fl_item);
    }

}
