/*
 * Handles taps on the clickable frames of chapter list rows by reading the activity's adapter and
 * presenter fields directly. A course row toggles its expansion, first asking the presenter to
 * load its chapters when none are attached. A chapter row asks the presenter for that chapter's
 * detail using its course id, id and name.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import android.view.View;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;

class ChapterItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final ChapterListActivity activity;

    ChapterItemClickListener(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.fp_cexamphone_fl_course) {

            // The course frame is registered only on type 0 rows, so this cast matches the row the
            // adapter bound.
            CoursePracticeRateDetailResponse item = (CoursePracticeRateDetailResponse) activity.adapter.getItem(position);

            if (item.isExpanded()) {
                activity.adapter.collapse(position);
            } else {
                // Null sub-items means the chapters were never fetched. The presenter loads them,
                // and the activity's showChapterRates attaches and expands them, so later taps
                // take the expand branch.
                if (item.getSubItems() == null) {
                    activity.presenter.loadChapterRates(position, String.valueOf(item.getId()));

                } else {
                    activity.adapter.expand(position);
                    // Collapsing every other expanded course keeps only the tapped course open.
                    activity.adapter.collapseOthers(item.getId());
                }
            }

        } else if (view.getId() == R.id.fp_cexamphone_fl_chapter) {

            // The position is checked against the item count before getData().get, and the
            // instanceof test makes sure only chapter rows reach the cast.
            if (position < activity.adapter.getItemCount()) {
                if (activity.adapter.getData().get(position) instanceof ChapterPracticeRateDetailResponse) {
                    ChapterPracticeRateDetailResponse item = (ChapterPracticeRateDetailResponse) activity.adapter.getData().get(position);
                    activity.presenter.loadChapterDetail(item.getCourseId(), item.getId(), item.getChapterName());
                }
            }
        }
    }
}
