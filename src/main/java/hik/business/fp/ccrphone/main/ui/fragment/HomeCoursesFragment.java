/*
 * Shows a paged list of courses for one course type, read from the "extra_course_type" argument in
 * onPreCreateView. The first request happens once in lazyLoad, which sets loaded; loadData is
 * ignored before then, and a page-1 load also asks HomeFragment to reload its banner.
 * PositionEvents posted by refreshCourses or refreshAll reload page 1 when the types match or
 * either one is 0. A tap on the collection views asks the presenter to follow or unfollow, and
 * showToggle then updates the remembered item in place. A tap on an item opens the detail screen
 * for paid or free courses and the intro screen otherwise.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.entity.event.PositionEvent;
import hik.business.fp.ccrphone.base.di.component.MainComponent;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.core.contract.view.ToggleCallback;
import hik.business.fp.ccrphone.course.presenter.HomeCoursePresenter;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseIntroActivity;
import hik.business.fp.ccrphone.main.ui.adapter.HomeCoursesAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程tab列表
 */
public class HomeCoursesFragment extends BasePageFragment<HomeCourseBean, HomeCoursePresenter>
        implements ToggleCallback {

    /**
     * 课程类型
     */
    private int courseType;

    /**
     * 是否已加载首页数据
     */
    private boolean loaded;

    /**
     * The item whose follow state was last toggled; showToggle applies the presenter's answer to
     * this item.
     */
    private HomeCourseBean selectedBean;

    public static HomeCoursesFragment newInstance(int courseType) {
        Bundle args = new Bundle();
        args.putInt("extra_course_type", courseType);
        HomeCoursesFragment fragment = new HomeCoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void refreshAll() {
        // Type 0 acts as "all": onRefreshCourseEvent accepts an event of 0 on every page.
        refreshCourses(0);
    }

    /**
     * 通知指定的页面刷新数据
     *
     * @param courseType 课程类型
     */
    public static void refreshCourses(int courseType) {
        PositionEvent.post(courseType);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Refreshes before the first lazyLoad are dropped, so the page's own first request always
        // comes from lazyLoad.
        if (!loaded) {
            return;
        }
        // A reload from page 1 also refreshes HomeFragment's banner through its RefreshEvent.
        if (pageNum == 1) {
            HomeFragment.postRefreshEvent();
        }
        presenter.loadHomeCourses(courseType, pageNum);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Registered here and unregistered in onDestroyView, so refresh events reach only pages
        // whose view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        MainComponent.Builder builder = MainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new BindingModule(this));
        builder.build().inject(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.tv_fp_course_item_home_collection || view.getId() ==
                R.id.tv_fp_course_item_home_collectionCount) {
            selectedBean = this.adapter.getData().get(position);
            if (selectedBean.isCollect()) {
                presenter.unfollowCourse(selectedBean.getId());
            } else {
                presenter.followCourse(selectedBean.getId());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        HomeCourseBean bean = this.adapter.getData().get(position);
        if (bean.hasPayOrFree()) {
            CourseDetailActivity.start(context, bean.getId());
        } else {
            CourseIntroActivity.start(context, bean.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCourseEvent(PositionEvent event) {
        // A page of type 2 reloads on events 2 and 0 and ignores 3, while a page whose own type is
        // 0 reloads on every event.
        if (courseType == 0 || event.getPosition() == courseType || event.getPosition() == 0) {
            pageNum = 1;
            loadData();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 再次进入页面时，不重新请求数据
        if (!loaded) {
            // Runs once per instance; coming back to the page does not request again because
            // loaded stays true.
            presenter.loadHomeCourses(courseType, pageNum);
            loaded = true;
        }
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        setHeaderEnabled(false);
        courseType = getArguments().getInt("extra_course_type");
    }

    @Override
    public XBaseAdapter<HomeCourseBean> createAdapter() {
        // The adapter is created once and then reused, so later calls return the same adapter and
        // the same data.
        if (adapter == null) {
            adapter = new HomeCoursesAdapter(context);
        }
        return adapter;
    }

    @Override
    public void showToggle(boolean follow) {
        if (selectedBean != null) {
            // The follow count is adjusted locally by one instead of reloading, so 5 becomes 6 on
            // follow and 4 on unfollow.
            long count = selectedBean.getCollectCount();
            if (follow) {
                count++;
            } else {
                count--;
            }
            selectedBean.setCollectCount(count);
            selectedBean.setCollect(follow);
            // Only the row holding the changed item is redrawn, found by looking the item up in
            // the adapter's data.
            adapter.notifyItemChanged(adapter.getData().indexOf(selectedBean));
        }
    }
}
