/*
 * Lists the courses the user has collected, paged through the presenter, and lets a row's collect
 * text or count toggle collection. The tapped course is kept in selectedCourse. When the presenter
 * reports the result through showFlag, that course's count and flag are updated in place and the
 * home course list for its type is refreshed. Other screens can force a reload from page one by
 * calling postRefreshEvent, which reaches this activity through EventBus while it is registered
 * between initListeners and onDestroy. Tapping a row opens course details for paid or free courses
 * and the intro otherwise.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.CollectionComponent;
import hik.business.fp.ccrphone.inject.PhoneModule;
import hik.business.fp.ccrphone.core.contract.view.FlagCallback;
import hik.business.fp.ccrphone.course.presenter.ChapterListPresenter2;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.ui.adapter.CollectionAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.ui.fragment.HomeCoursesFragment;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.customview.CustomViewConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的课程列表界面
 */
public class CollectionActivity extends BasePageActivity<HomeCourseBean, ChapterListPresenter2> implements FlagCallback {

    /**
     * Course whose follow or unfollow request is in flight, and the one showFlag applies the
     * result to. A second tap before the reply replaces it.
     */
    private HomeCourseBean selectedCourse;

    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        // mPage comes from the base class; onRefreshEvent resets it to 1 before calling here.
        presenter.loadCollections(mPage);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Registered in initListeners and unregistered in onDestroy before super, so events arrive
        // for the activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The collect text and the count text do the same toggle: collected courses are
        // unfollowed, all others followed.
        if (view.getId() == R.id.tv_fp_course_item_collection_collection) {
            selectedCourse = mAdapter.getData().get(position);
            if (selectedCourse.isCollect()) {
                presenter.unfollowCourse(selectedCourse.getId());
            } else {
                presenter.followCourse(selectedCourse.getId());
            }
        } else if (view.getId() == R.id.tv_fp_course_item_collection_collectionCount) {
            selectedCourse = mAdapter.getData().get(position);
            if (selectedCourse.isCollect()) {
                presenter.unfollowCourse(selectedCourse.getId());
            } else {
                presenter.followCourse(selectedCourse.getId());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        HomeCourseBean bean = mAdapter.getData().get(position);
        // Paid or free courses open the detail screen; the rest open the intro screen.
        if (bean.hasPayOrFree()) {
            CourseDetailActivity.start(this, bean.getId());
        } else {
            CourseIntroActivity.start(this, bean.getId());
        }
    }

    /**
     * A private marker type with no data, so only postRefreshEvent can build one.
     */
    private static class RefreshEvent {

    }

    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Delivered on the main thread because the handler reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        mPage = 1;
        loadData();
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        CustomViewConfig config = CustomViewHolder.copy();
        config.setTitle(getString(R.string.fp_ccrphone_course_collection_title));
        applyTitleConfig(config);
    }

    // 创建Adapter
    @Override
    public XBaseAdapter<HomeCourseBean> createAdapter() {
        if (null == mAdapter) {
            mAdapter = new CollectionAdapter(this);
        }
        return mAdapter;
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        // The component builder injects this activity, using a PhoneModule built on it.
        CollectionComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showFlag(boolean collected) {
        // Nothing happens if no course was tapped. The count moves by one either way: a count of 5
        // becomes 6 on collect and 4 on uncollect.
        if (selectedCourse != null) {
            long count = selectedCourse.getCollectCount();
            if (collected) {
                count++;
            } else {
                count--;
            }
            selectedCourse.setCollectCount(count);
            selectedCourse.setCollect(collected);
            // The row is found by the bean's current index in the adapter data.
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(selectedCourse));
            // The home list for this course's type is refreshed so it shows the new collect state.
            HomeCoursesFragment.refreshCourses(selectedCourse.getCourseType());
        }
    }
}
