/*
 * Builds and injects presenters for the course screens. Each inject method calls a create method,
 * which constructs a presenter from a CourseApi and a callback taken from the BindingModule, and
 * passes it to MvpInjector for activities or FragmentInjector for fragments. Three presenters get
 * a second model after construction: HomeCoursePresenter and CourseDetailPresenter receive a
 * HomeApi, and OrderPresenter2 receives an OrderApi, each through its own member injector. Every
 * API object is built from the root that RootFactory derives from the module. The Builder must be
 * given both the module and an ActivityConfig before build.
 */
package hik.business.fp.ccrphone.base.di.component;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.inject.CallFromBindingFactory;
import hik.business.fp.ccrphone.inject.SimpleCallbackFactory;
import hik.business.fp.ccrphone.inject.CourseApiFactory;
import hik.business.fp.ccrphone.inject.CourseCallbackFactory;
import hik.business.fp.ccrphone.inject.OrderCallbackFactory;
import hik.business.fp.ccrphone.inject.ToggleCallbackFactory;
import hik.business.fp.ccrphone.inject.ActCallbackFactory;
import hik.business.fp.ccrphone.inject.OrderApiFactory;
import hik.business.fp.ccrphone.inject.RootFactory;
import hik.business.fp.ccrphone.inject.ChapterCallbackFactory;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.course.presenter.ChapterListPresenter;
import hik.business.fp.ccrphone.course.presenter.ChapterPresenter;
import hik.business.fp.ccrphone.course.presenter.CourseDetailMembersInjector;
import hik.business.fp.ccrphone.course.presenter.CourseDetailPresenter;
import hik.business.fp.ccrphone.course.presenter.CourseDetailPresenterFactory;
import hik.business.fp.ccrphone.course.presenter.CoursePresenter;
import hik.business.fp.ccrphone.course.presenter.HomeCoursePresenter;
import hik.business.fp.ccrphone.course.presenter.HomeCoursePresenterFactory;
import hik.business.fp.ccrphone.course.presenter.HomeCoursePresenterInjector;
import hik.business.fp.ccrphone.course.presenter.OrderPresenter2;
import hik.business.fp.ccrphone.course.presenter.OrderPresenterFactory;
import hik.business.fp.ccrphone.course.presenter.PresenterFieldInjector;
import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseIntroActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseSearchActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.ccrphone.main.ui.fragment.ChaptersFragment;
import hik.business.fp.ccrphone.main.ui.fragment.HomeCoursesFragment;
import hik.business.fp.ccrphone.main.ui.fragment.HomeFragment;
import hik.common.fp.basekit.mvp_dagger.FragmentInjector;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

/**
 * Nothing is cached: every inject call builds fresh presenters, and each presenter gets its own
 * CourseApi from createCourseApi.
 */
public final class MainComponent implements UiInjector {
    /**
     * The only state this component keeps; the ActivityConfig passed to the constructor is checked
     * by the Builder and then dropped.
     */
    private final BindingModule module;

    /**
     * Presenter for HomeFragment, pairing a CourseApi with the module's act callback.
     */
    private CoursePresenter createHomePresenter() {
        return new CoursePresenter(createCourseApi(), ActCallbackFactory.provideActCallback(module));
    }

    /**
     * Presenter for ChaptersFragment, given the module's simple callback.
     */
    private ChapterListPresenter createChaptersPresenter() {
        return new ChapterListPresenter(createCourseApi(), SimpleCallbackFactory.provideSimpleCallback(module));
    }

    /**
     * Constructed through CourseDetailPresenterFactory, then given a HomeApi by
     * injectCourseDetailPresenter before it is returned.
     */
    private CourseDetailPresenter createDetailPresenter() {
        return injectCourseDetailPresenter(CourseDetailPresenterFactory.newInstance(createCourseApi(), CourseCallbackFactory.provideCourseCallback(module)));
    }

    /**
     * Only the two presenters that take a HomeApi after construction use this; each call asks
     * CallFromBindingFactory again, with the module and its root.
     */
    private HomeApi createHomeApi() {
        return CallFromBindingFactory.provideCall(module, RootFactory.provideRoot(module));
    }

    /**
     * Presenter for CourseVideoPlayerActivity, given the module's chapter callback.
     */
    private ChapterPresenter createVideoPresenter() {
        return new ChapterPresenter(createCourseApi(), ChapterCallbackFactory.provideChapterCallback(module));
    }

    private OrderApi createOrderApi() {
        // Used only by injectOrderPresenter, as the OrderPresenter2's OrderApi.
        return OrderApiFactory.provideOrderApi(module, RootFactory.provideRoot(module));
    }

    private OrderPresenter2 createOrderPresenter() {
        // OrderPresenter2 gets its CourseApi at construction and its OrderApi only afterwards,
        // through injectOrderPresenter.
        return injectOrderPresenter(OrderPresenterFactory.newInstance(createCourseApi(), OrderCallbackFactory.provideOrderCallback(module)));
    }

    /**
     * Every create method in this class goes through this helper, so all seven screens depend on
     * CourseApiFactory and on RootFactory's root.
     */
    private CourseApi createCourseApi() {
        return CourseApiFactory.provideCourseApi(module, RootFactory.provideRoot(module));
    }

    /**
     * Shared by HomeCoursesFragment and CourseSearchActivity, so both screens get this presenter
     * type, each in its own instance, with a HomeApi added after construction.
     */
    private HomeCoursePresenter createCourseListPresenter() {
        return injectHomeCoursePresenter(HomeCoursePresenterFactory.createPresenter(createCourseApi(), ToggleCallbackFactory.provideToggleCallback(module)));
    }

    /**
     * The ActivityConfig parameter is accepted but not stored.
     */
    private MainComponent(BindingModule module, ActivityConfig appComponent) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    /**
     * Fragments go through FragmentInjector rather than MvpInjector; HomeFragment receives the
     * CoursePresenter.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        FragmentInjector.inject(instance, createHomePresenter());
        return instance;
    }

    @Override
    public void inject(HomeCoursesFragment homeCoursesFragment) {
        injectHomeCoursesFragment(homeCoursesFragment);
    }

    /**
     * Gets a HomeCoursePresenter whose HomeApi is already set.
     */
    private HomeCoursesFragment injectHomeCoursesFragment(HomeCoursesFragment instance) {
        FragmentInjector.inject(instance, createCourseListPresenter());
        return instance;
    }

    @Override
    public void inject(CourseDetailActivity courseDetailActivity) {
        injectCourseDetailActivity(courseDetailActivity);
    }

    /**
     * The detail presenter arrives with both its CourseApi and its HomeApi in place.
     */
    private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
        MvpInjector.inject(instance, createDetailPresenter());
        return instance;
    }

    @Override
    public void inject(CourseVideoPlayerActivity courseVideoPlayerActivity) {
        injectVideoPlayerActivity(courseVideoPlayerActivity);
    }

    /**
     * The video screen receives a ChapterPresenter.
     */
    private CourseVideoPlayerActivity injectVideoPlayerActivity(CourseVideoPlayerActivity instance) {
        MvpInjector.inject(instance, createVideoPresenter());
        return instance;
    }

    @Override
    public void inject(ChaptersFragment chaptersFragment) {
        injectChaptersFragment(chaptersFragment);
    }

    /**
     * ChaptersFragment receives a ChapterListPresenter, which takes no second model.
     */
    private ChaptersFragment injectChaptersFragment(ChaptersFragment instance) {
        FragmentInjector.inject(instance, createChaptersPresenter());
        return instance;
    }

    @Override
    public void inject(CourseSearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    /**
     * The search screen reuses the course-list presenter that HomeCoursesFragment gets, with the
     * same HomeApi step.
     */
    private CourseSearchActivity injectSearchActivity(CourseSearchActivity instance) {
        MvpInjector.inject(instance, createCourseListPresenter());
        return instance;
    }

    @Override
    public void inject(CourseIntroActivity introActivity) {
        injectIntroActivity(introActivity);
    }

    /**
     * CourseIntroActivity receives an OrderPresenter2 that already has both its CourseApi and its
     * OrderApi.
     */
    private CourseIntroActivity injectIntroActivity(CourseIntroActivity instance) {
        MvpInjector.inject(instance, createOrderPresenter());
        return instance;
    }

    /**
     * Sets the HomeApi after construction and returns the same instance, so the call can wrap the
     * factory call in createCourseListPresenter.
     */
    private HomeCoursePresenter injectHomeCoursePresenter(HomeCoursePresenter instance) {
        HomeCoursePresenterInjector.injectModel(instance, createHomeApi());
        return instance;
    }

    /**
     * Same pattern for the detail presenter: a new HomeApi is supplied after construction, and the
     * instance is returned unchanged otherwise.
     */
    private CourseDetailPresenter injectCourseDetailPresenter(CourseDetailPresenter instance) {
        CourseDetailMembersInjector.injectMembers(instance, createHomeApi());
        return instance;
    }

    /**
     * Supplies the OrderApi from createOrderApi; this is the only point where OrderPresenter2
     * receives it.
     */
    private OrderPresenter2 injectOrderPresenter(OrderPresenter2 instance) {
        PresenterFieldInjector.injectModel(instance, createOrderApi());
        return instance;
    }

    public static final class Builder {
        private BindingModule module;
        private ActivityConfig appComponent;

        private Builder() {
        }

        public Builder setModule(BindingModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setAppComponent(ActivityConfig appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Both setters must have run, or checkBuilderRequirement throws; the result is exposed
         * only as UiInjector, so callers see just the seven inject overloads.
         */
        public UiInjector build() {
            Preconditions.checkBuilderRequirement(module, BindingModule.class);
            Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
            return new MainComponent(module, appComponent);
        }
    }
}
