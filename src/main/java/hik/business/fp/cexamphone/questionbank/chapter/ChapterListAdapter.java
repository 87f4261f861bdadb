/*
 * Binds two row types in one list. Type 0 is a course row with its name, done/total count,
 * accuracy, expand icon and progress bar. Type 1 is a chapter row with a Chinese-numbered title
 * and the same progress fields. Each row registers its clickable frame, which routes taps to the
 * adapter's item-child listener, and collapseOthers collapses every expanded course except one.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.common.util.ExamTextUtils;
import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.common.fp.basekit.baseadapter.BaseMultiItemQuickAdapter;
import hik.common.fp.basekit.baseadapter.BaseViewHolder;
import hik.common.fp.basekit.baseadapter.entity.MultiItemEntity;

import java.util.List;

public class ChapterListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ChapterListAdapter(List<MultiItemEntity> data) {
        super(data);
        //动画
        openLoadAnimation(SLIDEIN_RIGHT);
        //int表示对应的类型，要和MultiItemEntity具体子类的getItemType()中的返回值对应上，例如CoursePracticeRateDetailResponse
        addItemType(0, R.layout.fp_cexamphone_item_course_list);
        // Chapter rows use type 1, which must match what ChapterPracticeRateDetailResponse returns
        // from getItemType.
        addItemType(1, R.layout.fp_cexamphone_item_chapter_list);


    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's getItemType, which chooses both the layout and the
        // branch that casts the item.
        switch (helper.getItemViewType()) {
            case 0:
                CoursePracticeRateDetailResponse course = (CoursePracticeRateDetailResponse) item;
                helper.setText(R.id.fp_cexamphone_name, course.getCourseName())
                        .setText(R.id.fp_cexamphone_percent, String.format(mContext.getResources().getString(R.string.fp_cexamphone_rate),
                                String.valueOf(course.getDone()), String.valueOf(course.getTotal())))
                        .setText(R.id.fp_cexamphone_rate, String.format(mContext.getResources().getString(R.string.fp_cexamphone_text_accuracy),
                                course.getAccuracy()));
                ImageView image = helper.getView(R.id.fp_cexamphone_iv_status);

                // The icon shows the current expanded state each time the row is bound.
                if (course.isExpanded()) {
                    image.setImageResource(R.drawable.fp_cexamphone_icon_status_spread);
                } else {
                    image.setImageResource(R.drawable.fp_cexamphone_icon_status_retract);
                }

                ProgressBar progressBar = helper.getView(R.id.fp_cexamphone_progressbar);
                // The percentage uses integer division: with done 3 and total 8 it is 300 / 8 =
                // 37. A total of 0 shows 0 instead of dividing by zero.
                if (course.getTotal() != 0) {
                    progressBar.setProgress(course.getDone() * 100 / course.getTotal());
                } else {
                    progressBar.setProgress(0);
                }

                // Registering the frame id is what lets ChapterItemClickListener tell a course tap
                // from a chapter tap.
                helper.addOnClickListener(R.id.fp_cexamphone_fl_course);
                break;
            case 1:
                ChapterPracticeRateDetailResponse chapter = (ChapterPracticeRateDetailResponse) item;

                // The chapter number is converted to text before ExamTextUtils.toChineseNumber
                // turns it into the title prefix.
                String chapterNo = ExamTextUtils.toChineseNumber(String.valueOf(chapter.getChapterNo()));

                helper.setText(R.id.fp_cexamphone_name, String.format(mContext.getResources().getString(R.string.fp_cexamphone_chapter_title), chapterNo, chapter.getChapterName()))
                        .setText(R.id.fp_cexamphone_percent, String.format(mContext.getResources().getString(R.string.fp_cexamphone_rate),
                                String.valueOf(chapter.getDone()), String.valueOf(chapter.getTotal())))
                        .setText(R.id.fp_cexamphone_rate, String.format(mContext.getResources().getString(R.string.fp_cexamphone_text_accuracy),
                                chapter.getAccuracy()));

                ProgressBar pb = helper.getView(R.id.fp_cexamphone_progressbar);
                if (chapter.getTotal() != 0) {
                    // Same truncating percentage and zero-total guard as the course row.
                    pb.setProgress(chapter.getDone() * 100 / chapter.getTotal());
                } else {
                    pb.setProgress(0);
                }
                helper.addOnClickListener(R.id.fp_cexamphone_fl_chapter);

                break;
            default:
                break;
        }
    }

    /**
     * Collapses each expanded course whose id differs from the given one; the course with the
     * matching id is left as it is.
     */
    public void collapseOthers(String id) {
        if (getItemCount() > 0) {
            // getItemCount is read again on every pass, because collapsing a course can remove
            // chapter rows and shorten the list.
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) instanceof CoursePracticeRateDetailResponse) {
                    CoursePracticeRateDetailResponse response = (CoursePracticeRateDetailResponse) getItem(i);
                    // TextUtils.equals also treats two null ids as equal, so a course with a null
                    // id would stay open when null is passed.
                    if (response.isExpanded() && !TextUtils.equals(response.getId(), id)) {
                        collapse(i);
                    }
                }
            }
        }
    }
}
