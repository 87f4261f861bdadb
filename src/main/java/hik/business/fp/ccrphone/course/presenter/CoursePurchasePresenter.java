/*
 * Drives the course purchase screen through two APIs. The inherited model, an OrderApi, fetches
 * student info and creates orders. A separately injected CourseApi field fetches act detail. Each
 * request's unwrapped result goes to its own subscriber, which calls the matching DetailCallback
 * method.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.StudentInfoBean;
import hik.business.fp.ccrphone.main.bean.request.CreateOrderReq;
import hik.business.fp.ccrphone.core.contract.view.DetailCallback;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class CoursePurchasePresenter extends BasePresenter<OrderApi, DetailCallback> {
    /**
     * Set by CoursePurchasePresenterInjector. loadCourseDetail dereferences it, so it must be
     * injected first. The constructor's OrderApi becomes super.model.
     */
    CourseApi model;

    public CoursePurchasePresenter(OrderApi orderApi, DetailCallback detailCallback) {
        super(orderApi, detailCallback);
    }

    /**
     * A plain model reference here resolves to the CourseApi field, which hides the inherited
     * OrderApi one.
     */
    public void loadCourseDetail(String actId) {
        model.fetchActDetail(actId)
                .compose(RxTransformers.<ActDetailBean>unwrapData())
                .subscribe(new CourseDetailSubscriber(this, context));
    }

    public void loadStudentInfo() {
        // super.model is required to reach the OrderApi; writing model would select the CourseApi
        // field instead.
        super.model.fetchStudentInfo()
                .compose(RxTransformers.<StudentInfoBean>unwrapData())
                .subscribe(new StudentInfoSubscriber(this, context));
    }

    public void createOrder(CreateOrderReq param) {
        // The view also serves as the PageStateView for OrderCreateSubscriber's loading observer.
        super.model.createOrder(param)
                .compose(RxTransformers.<OrderBean>unwrapData())
                .subscribe(new OrderCreateSubscriber(this, context, getView()));
    }
}
