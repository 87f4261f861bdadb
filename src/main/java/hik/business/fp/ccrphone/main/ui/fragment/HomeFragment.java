/*
 * Builds the course home screen: a banner of activities above course-type tabs, each tab holding a
 * HomeCoursesFragment. initViews registers for events, hides the root layout and asks for
 * activities; showActs shows or hides the banner and, only while no tab pages exist yet, asks for
 * the course tabs. showDicts copies the tab list and updateTabs builds the pager and reveals the
 * root. A RefreshEvent, posted when a course page reloads page 1, requests activities again, and
 * because the tabs already exist by then they are not rebuilt. A banner tap opens the course
 * detail for paid items, and otherwise loads the activity detail, which showActResult opens.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.MainComponent;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.core.contract.view.ActCallback;
import hik.business.fp.ccrphone.course.presenter.CoursePresenter;
import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.DictBean;
import hik.business.fp.ccrphone.main.ui.activity.ActDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CollectionActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseSearchActivity;
import hik.business.fp.ccrphone.main.ui.adapter.BaseFragmentPagerAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.FpBannerAdapter;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.ListUtils;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程tab首页
 */
public class HomeFragment extends BaseMVPDaggerFragment<CoursePresenter>
        implements ActCallback {

    /**
     * Non-empty once the tabs are built; showActs relies on this to request tabs only once.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<DictBean> dicts = new ArrayList<>();
    private Context context;
    View mLlRootLayout;
    View mLlSearch;
    View mBannerLayout;
    Banner<ActBean, FpBannerAdapter> mBanner;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * RefreshEvent is private, so this method is the only way other classes can trigger a banner
     * reload.
     */
    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_fragment_home;
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        setHeaderEnabled(false);
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        MainComponent.Builder builder = MainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new BindingModule(this));
        builder.build().inject(this);
    }

    @Override
    protected void initViews(View rootView) {
        EventBus.getDefault().register(this);
        // Kept invisible until updateTabs runs, so the screen is not shown without tabs.
        mLlRootLayout.setVisibility(View.INVISIBLE);
        presenter.loadActs();
    }

    @Override
    protected void lazyLoad() {
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_fp_course_home_search) {
            CourseSearchActivity.start(context);
        } else if (view.getId() == R.id.fp_fragment_home_collection) {
            CollectionActivity.start(context);
        }
    }

    @Override
    public void showDicts(List<DictBean> result) {
        // A null result leaves the current tabs unchanged, while an empty list still rebuilds the
        // pager with no pages.
        if (result != null) {
            dicts.clear();
            dicts.addAll(result);
            updateTabs();
        }
    }

    @Override
    public void showActs(List<ActBean> result) {
        if (ListUtils.isEmpty(result)) {
            mBannerLayout.setVisibility(View.GONE);
        } else {
            mBannerLayout.setVisibility(View.VISIBLE);
            setupBanner(context, result);
        }
        // Tabs are requested only while none exist yet, so a later reload of the activities
        // refreshes only the banner.
        if (ListUtils.isEmpty(fragments)) {
            presenter.loadCourseTabs();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        presenter.loadActs();
    }

    private void updateTabs() {
        mLlRootLayout.setVisibility(View.VISIBLE);
        ShapeDrawableBuilder drawableBuilder = SelectorHolder.getBuilder();
        drawableBuilder.setSolidColor(R.color.fp_common_bg);
        drawableBuilder.setCornerRadius(4);
        drawableBuilder.applyTo(mLlSearch);

        // Every update replaces all tab pages; each dict gives one page keyed by its code and one
        // title from its value.
        fragments.clear();
        List<String> titles = new ArrayList<>();
        for (DictBean dict : dicts) {
            fragments.add(HomeCoursesFragment.newInstance(dict.getDictCode()));
            titles.add(dict.getDictValue());
        }
        BaseFragmentPagerAdapter fragmentPagerAdapter = new
                BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count, so the pager keeps every tab page alive instead of
        // recreating pages that leave the screen.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setupBanner(Context activity, List<ActBean> result) {
        mBanner.setAdapter(new FpBannerAdapter(activity, result));
        mBanner.setIndicator(new CircleIndicator(activity));
        mBanner.setIndicatorSelectedColorRes(R.color.fp_colorPrimary);
        mBanner.setIndicatorNormalColorRes(R.color.fp_text_gray);
        mBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        mBanner.setIndicatorSpace(BannerUtils.dp2px(5.0F));
        mBanner.setBannerRound(0F);
        if (!ListUtils.isEmpty(result)) {
            mBanner.getViewPager2().setOffscreenPageLimit(result.size());
        } else {
            mBanner.getViewPager2().setOffscreenPageLimit(result.size());
        }
        // Paid items go straight to the course; for the rest the presenter fetches the activity
        // detail and answers through showActResult.
        mBanner.setOnBannerListener((data, position) -> {
            if (data.hasPay()) {
                CourseDetailActivity.start(context, data.getCourseId());
            } else {
                presenter.loadActDetail(data.getId());
            }
        });
    }

    @Override
    public void showActResult(ActDetailBean result) {
        ActDetailActivity.start(context, result);
    }

    /**
     * Carries no data; only its type selects onRefreshEvent.
     */
    private static class RefreshEvent {
    }
}
