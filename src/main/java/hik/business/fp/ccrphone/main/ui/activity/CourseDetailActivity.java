/*
 * Shows one course as a header (name, collect state, teacher, info, chapter count, progress) above
 * a paged list of its chapters. start puts the course id in the intent, initData reads it back,
 * and loadData asks the presenter for the course detail. showCourseDetail stores that detail,
 * builds the header once, and only then requests the chapter pages, so the chapter list depends on
 * a detail having arrived. The header's collect toggle goes through the presenter and comes back
 * in showCourseFlag. A RefreshEvent posted by postRefresh resets paging and reloads only while the
 * instance is registered on EventBus, which is between initListeners and onDestroy.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.MainComponent;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.core.contract.view.CourseCallback;
import hik.business.fp.ccrphone.course.presenter.CourseDetailPresenter;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.ui.adapter.CourseDetailAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.ui.fragment.HomeCoursesFragment;
import hik.business.fp.ccrphone.main.utils.ViewClickUtils;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.hui.toast.HuiToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 *
 */
public class CourseDetailActivity extends BasePageActivity<ChapterBean, CourseDetailPresenter> implements CourseCallback {

    /**
     * Container for the header, assigned by CourseDetailActivity_ViewBinding; showCourseDetail
     * puts HeaderHolder's root inside it.
     */
    ViewGroup mFlHeader;

    /**
     * Stays null if the activity is opened without extras, and that null is then what loadData and
     * loadPages send to the presenter.
     */
    private String courseId;
    /**
     * Last detail shown; the header's collect toggle, showCourseFlag and the video player launch
     * all read it, and each waits for it to be non-null except the launch.
     */
    private CourseDetailBean courseDetail;

    /**
     * Null until the first non-null detail reaches showCourseDetail; after that the same holder is
     * rebound and never rebuilt.
     */
    private HeaderHolder header;

    /**
     * Static, so other screens can ask any registered detail page to reload without holding a
     * reference to it.
     */
    public static void postRefresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * The id is stored under "extra_course_id", the key initData reads back, so the two must
     * stay the same.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
        if (extras != null) {
            courseId = extras.getString("extra_course_id");
        }
    }

    @Override
    protected void loadData() {
        // First of two steps: the detail comes back in showCourseDetail, which then asks for the
        // chapter pages.
        presenter.loadCourseDetail(courseId);
    }

    @Override
    protected void initView() {
        // The page title is set on this config and applied before the base initView runs.
        CustomViewConfig viewConfig = CustomViewHolder.copy();
        viewConfig.setTitle(getString(R.string.fp_ccrphone_course_detail_title));
        applyTitleConfig(viewConfig);
        super.initView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Paired with unregister in onDestroy; without it EventBus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_activity_course_detail;
    }

    @Override
    public XBaseAdapter<ChapterBean> createAdapter() {
        // Created on the first call and the same instance is returned afterwards.
        if (mAdapter == null) {
            mAdapter = new CourseDetailAdapter(this);
        }
        return mAdapter;
    }

    /**
     * The Disposable from subscribe is not kept, so the lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        /**
         * 进入视频前必须申请外置存储权限
         */
        RxPermissions rxPermissions = new RxPermissions(this);
        // The lambda runs after the user answers. It reads the chapter at position from the
        // adapter at that moment, not at tap time.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Hands the player the whole course detail plus the tapped chapter's id.
                        CourseVideoPlayerActivity.start(CourseDetailActivity.this, courseDetail, mAdapter.getData().get(position).getId());
                    } else {
                        HuiToast.showToast(view.getContext(), getString(R.string.fp_ccrphone_permission_tip));
                    }
                });
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        MainComponent.Builder builder = MainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new BindingModule(this));
        builder.build().inject(this);
    }

    @Override
    public void notifyResult(Object result) {
        // Only CourseDetailBean results rebind the header; every result, that type included, is
        // still passed to the base class.
        if (result instanceof CourseDetailBean) {
            header.bindData((CourseDetailBean) result);
        }
        super.notifyResult(result);
    }

    @Override
    public void showCourseDetail(CourseDetailBean detailBean) {
        if (detailBean == null) {
            finish();  //没有拉取到课程详情，直接退出
            return;
        }

        courseDetail = detailBean;
        // removeAllViews before adding keeps the container holding exactly one header view.
        if (header == null) {
            header = new HeaderHolder(this);
            mFlHeader.removeAllViews();
            mFlHeader.addView(header.root);
        }
        header.bindData(detailBean);
        // Chapters are requested only here, after a non-null detail, using the current mPage.
        presenter.loadPages(courseId, mPage); //拉取章节列表
    }

    @Override
    public void showCourseFlag(boolean result) {
        // result is the new collect state. The local copy is updated and rebound, and the home
        // list for this course's type and the collection page are asked to refresh.
        if (courseDetail != null) {
            courseDetail.setCollect(result);
            header.bindData(courseDetail);
            HomeCoursesFragment.refreshCourses(courseDetail.getCourseType());
            CollectionActivity.postRefreshEvent(); //刷新我收藏的课程
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Back to the first page, then the detail is fetched again, which in turn reloads chapters
        // from page 1.
        mPage = 1;
        loadData();
    }

    /**
     * Field-less marker event; since it is private, only postRefresh can create it.
     */
    private static class RefreshEvent {

    }

    /**
     * Inner (non-static) class so its click handler and bindData can reach courseDetail, presenter
     * and the activity's resources.
     */
    private class HeaderHolder {
        View root;
        TextView courseName;
        TextView collectionView;
        TextView teacherName;
        TextView courseInfo;
        TextView chapterCount;
        TextView chapterProgress;
        ProgressBar progressBar;

        HeaderHolder(Context context) {
            root = View.inflate(context, R.layout.fp_course_item_course_detail_header, null);
            courseName = root.findViewById(R.id.tv_fp_course_course_detail_courseName);
            collectionView = root.findViewById(R.id.tv_fp_course_course_detail_collection);
            teacherName = root.findViewById(R.id.tv_fp_course_course_detail_teacherName);
            courseInfo = root.findViewById(R.id.tv_fp_course_course_detail_courseInfo);
            chapterCount = root.findViewById(R.id.tv_fp_course_course_detail_chapterCount);
            chapterProgress = root.findViewById(R.id.tv_fp_course_course_detail_chapterProgress);
            progressBar = root.findViewById(R.id.pb_fp_course_course_detail_chapterProgress);
            // The action is picked from courseDetail at click time: collected calls
            // unfollowCourse, otherwise followCourse. The new state arrives later in
            // showCourseFlag.
            ViewClickUtils.setThrottleClickListener(collectionView, v -> {
                if (courseDetail != null) {
                    if (courseDetail.isCollect()) {
                        presenter.unfollowCourse(courseDetail.getId());
                    } else {
                        presenter.followCourse(courseDetail.getId());
                    }
                }
            });
        }

        public void bindData(CourseDetailBean detailBean) {
            courseName.setText(detailBean.getCourseName());
            Drawable drawable;
            if (detailBean.isCollect()) {
                drawable = ContextCompat.getDrawable(getApplication(), R.mipmap.ic_fp_course_collection);
            } else {
                drawable = ContextCompat.getDrawable(getApplication(), R.mipmap.ic_fp_course_uncollection);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set
            // first or the icon may not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectionView.setCompoundDrawables(drawable, null, null, null);
            collectionView.setText(detailBean.isCollect() ? getString(R.string.fp_ccrphone_course_collection_yes) : getString(R.string.fp_ccrphone_course_collection_no));

            teacherName.setText(detailBean.getTeacherName());
            courseInfo.setText(detailBean.getCourseInfo());
            chapterCount.setText(String.format(getString(R.string.fp_ccrphone_course_chapter_count), String.valueOf(detailBean.getChapterCount())));
            // Fraction to a whole percent, truncated: 0.456 gives 45.6, cast to 45, used for both
            // the text and the bar.
            int process = (int) (detailBean.getCourseProcess() * 100.0);
            chapterProgress.setText(String.format(getString(R.string.fp_ccrphone_course_view_progress), String.valueOf(process)));
            progressBar.setProgress(process);
        }
    }
}
