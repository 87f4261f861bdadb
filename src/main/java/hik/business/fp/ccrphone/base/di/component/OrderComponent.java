/*
 * Wires the payment and activity screens. Each inject method builds a presenter from an OrderApi
 * plus a callback or parent taken from the StateModule, then passes it to MvpInjector or
 * FragmentInjector. PayActivity and OrderFragment both receive an OrderPresenter,
 * PayResultActivity a StringResultPresenter, and ActDetailActivity a CoursePurchasePresenter,
 * which alone also needs a CourseApi. APIs are made fresh on each call from the root that
 * RootFactory derives from the module, so no screen shares one with another. The Builder needs
 * both the module and an ActivityConfig.
 */
package hik.business.fp.ccrphone.base.di.component;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.inject.CourseApiProviderFactory;
import hik.business.fp.ccrphone.inject.OrderApiProviderFactory;
import hik.business.fp.ccrphone.inject.ParentProviderFactory;
import hik.business.fp.ccrphone.inject.MessageCallbackFactory;
import hik.business.fp.ccrphone.inject.OrderActionCallbackFactory;
import hik.business.fp.ccrphone.inject.RootFactory;
import hik.business.fp.ccrphone.inject.StateModule;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.course.presenter.CoursePurchasePresenter;
import hik.business.fp.ccrphone.course.presenter.CoursePurchasePresenterFactory;
import hik.business.fp.ccrphone.course.presenter.CoursePurchasePresenterInjector;
import hik.business.fp.ccrphone.course.presenter.OrderPresenter;
import hik.business.fp.ccrphone.course.presenter.StringResultPresenter;
import hik.business.fp.ccrphone.main.ui.activity.ActDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.PayActivity;
import hik.business.fp.ccrphone.main.ui.activity.PayResultActivity;
import hik.business.fp.ccrphone.main.ui.fragment.OrderFragment;
import hik.common.fp.basekit.mvp_dagger.FragmentInjector;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

public final class OrderComponent implements OrderInjector {
    /**
     * The only state kept; the ActivityConfig is checked in the Builder and then dropped.
     */
    private final StateModule module;

    /**
     * Used by both PayActivity and OrderFragment, each getting its own instance with the module's
     * order-action callback.
     */
    private OrderPresenter createPayPresenter() {
        return new OrderPresenter(createOrderApi(), OrderActionCallbackFactory.provideOrderActionCallback(module));
    }

    private CoursePurchasePresenter createActDetailPresenter() {
        // Constructed with the OrderApi and the module's parent, then given a CourseApi through
        // injectCoursePurchasePresenter.
        return injectCoursePurchasePresenter(CoursePurchasePresenterFactory.createPresenter(createOrderApi(), ParentProviderFactory.provideParent(module)));
    }

    /**
     * Presenter for PayResultActivity, given the module's message callback.
     */
    private StringResultPresenter createPayResultPresenter() {
        return new StringResultPresenter(createOrderApi(), MessageCallbackFactory.provideMessageCallback(module));
    }

    /**
     * Gives a new OrderApi per call, from the module and its root; every presenter in this
     * component takes one.
     */
    private OrderApi createOrderApi() {
        return OrderApiProviderFactory.provideOrderApi(module, RootFactory.provideRoot(module));
    }

    private CourseApi createCourseApi() {
        return CourseApiProviderFactory.provideCourseApi(module, RootFactory.provideRoot(module));
    }

    /**
     * The ActivityConfig parameter is accepted but not stored.
     */
    private OrderComponent(StateModule module, ActivityConfig appComponent) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PayActivity payActivity) {
        injectPayActivity(payActivity);
    }

    /**
     * PayActivity receives a new OrderPresenter through MvpInjector.
     */
    private PayActivity injectPayActivity(PayActivity instance) {
        MvpInjector.inject(instance, createPayPresenter());
        return instance;
    }

    @Override
    public void inject(PayResultActivity payResultActivity) {
        injectPayResultActivity(payResultActivity);
    }

    /**
     * PayResultActivity receives a new StringResultPresenter through MvpInjector.
     */
    private PayResultActivity injectPayResultActivity(PayResultActivity instance) {
        MvpInjector.inject(instance, createPayResultPresenter());
        return instance;
    }

    @Override
    public void inject(OrderFragment orderFragment) {
        injectOrderFragment(orderFragment);
    }

    /**
     * OrderFragment gets the same presenter type as PayActivity but goes through FragmentInjector,
     * since it is a fragment.
     */
    private OrderFragment injectOrderFragment(OrderFragment instance) {
        FragmentInjector.inject(instance, createPayPresenter());
        return instance;
    }

    @Override
    public void inject(ActDetailActivity actDetailActivity) {
        injectActDetailActivity(actDetailActivity);
    }

    /**
     * Receives the CoursePurchasePresenter only after its CourseApi has been injected.
     */
    private ActDetailActivity injectActDetailActivity(ActDetailActivity instance) {
        MvpInjector.inject(instance, createActDetailPresenter());
        return instance;
    }

    /**
     * Supplies the CourseApi from createCourseApi, which is that helper's only use.
     */
    private CoursePurchasePresenter injectCoursePurchasePresenter(CoursePurchasePresenter instance) {
        CoursePurchasePresenterInjector.injectModel(instance, createCourseApi());
        return instance;
    }

    public static final class Builder {
        private StateModule module;
        private ActivityConfig appComponent;

        private Builder() {
        }

        public Builder setModule(StateModule module) {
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
         * Setters reject null at once; build throws if either was skipped, and it returns the
         * component only as OrderInjector.
         */
        public OrderInjector build() {
            Preconditions.checkBuilderRequirement(module, StateModule.class);
            Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
            return new OrderComponent(module, appComponent);
        }
    }
}
