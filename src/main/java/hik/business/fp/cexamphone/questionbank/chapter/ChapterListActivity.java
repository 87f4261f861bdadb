/*
 * Shows courses with their practice progress as an expandable list, with each course's chapters
 * added under it once loaded. The presenter loads the course rates when the screen starts, and
 * ChapterItemClickListener uses the package-private adapter and presenter to expand rows or
 * request a chapter's status. showChapterDetail then opens either chapter practice or the chapter
 * report, and sets needsRefresh so that onResume reloads the course rates once on return.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.common.fp.basekit.baseadapter.entity.MultiItemEntity;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class ChapterListActivity extends BaseMVPDaggerActivity<ChapterListPresenter> implements ChapterListView {

    private RecyclerView recyclerView;

    /**
     * Package-private so ChapterItemClickListener can read rows and expand or collapse them.
     */
    ChapterListAdapter adapter;

    /**
     * Set when a practice or report screen is opened and cleared after the single reload in
     * onResume.
     */
    private boolean needsRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_activity_chapterlist;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            presenter.loadCourseRates();
            needsRefresh = false;
        }
    }

    @Override
    protected void initViews() {
        CustomViewConfig config = CustomViewHolder.copy();
        config.setTitle(getResources().getString(R.string.fp_cexamphone_chapter_list_title));
        applyTitleConfig(config);

        bindViews();
        initAdapter();
        bindListener();
        // The load comes last, because showCourseRates writes into the adapter, which only exists
        // after initAdapter.
        presenter.loadCourseRates();
    }

    private void bindViews() {
        recyclerView = ViewFinder.findView(this,R.id.fp_cexamphone_recyclerview);

    }


    private void bindListener() {
        adapter.setOnItemChildClickListener(new ChapterItemClickListener(this));
    }


    private void initAdapter() {
        // The list starts empty; rows arrive through showCourseRates.
        adapter = new ChapterListAdapter(new ArrayList<MultiItemEntity>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void injectComponent(ActivityConfig activityConfig) {
        ChapterListComponent.Builder builder = ChapterListComponent.builder();
        builder.baseComponent(activityConfig);
        builder.module(new ChapterListModule(this));
        builder.build().injectActivity(this);
    }


    @Override
    public void showCourseRates(List<CoursePracticeRateDetailResponse> list) {
        // Replaces every row with the courses only, so chapter rows shown before the reload are no
        // longer in the list.
        adapter.setNewData(new ArrayList<MultiItemEntity>(list));
    }

    @Override
    public void showChapterRates(int position, List<ChapterPracticeRateDetailResponse> list) {
        // A null or empty chapter list adds nothing and leaves the course collapsed.
        if (list != null && list.size() > 0) {
            // position is the course row index captured when the load was requested, carried
            // through ChapterListSubscriber.
            CoursePracticeRateDetailResponse courseItem = (CoursePracticeRateDetailResponse) adapter.getItem(position);
            for (ChapterPracticeRateDetailResponse chapter : list) {
                courseItem.addSubItem(chapter);
            }
            adapter.expand(position);
            adapter.collapseOthers(courseItem.getId());
        }
    }

    @Override
    public void showChapterDetail(String practiceStatus, String courseId, String chapterId, String chapterName) {
        // Only the status "0" opens chapter practice; any other value, including null
        // (TextUtils.equals handles null), opens the chapter report.
        if (TextUtils.equals(practiceStatus, "0")) {
            needsRefresh = true;
            Bundle bundle = new Bundle();
            bundle.putString("intent_chapter_id",chapterId);
            bundle.putString("intent_course_id",courseId);
            bundle.putInt("intent_type",ExamConstants.EXAM_TYPE_CHAPTER);
            bundle.putBoolean("intent_from",true);
            IntentHelper.startActivity(this,DoExamActivity.class,bundle);
        } else {
            // Both branches set the flag, so returning from either screen reloads the progress.
            needsRefresh = true;

            Bundle bundle = new Bundle();
            bundle.putInt("type", ExamConstants.EXAM_REPORT_CHAPTER);
            bundle.putString("id", chapterId);
            bundle.putString("intent_course_id", courseId);
            bundle.putBoolean("intent_from", true);
            IntentHelper.startActivity(this, ExamReportActivity.class, bundle);
        }
    }

}
