/*
 * Serves the order screen: loadCourseDetail reads course info through the base CourseApi model,
 * while createOrder submits a CreateOrderReq through a separate OrderApi field. Both unwrap the
 * response and report to the OrderCallback view through their subscribers.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.main.bean.request.CreateOrderReq;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.core.contract.view.OrderCallback;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class OrderPresenter2 extends BasePresenter<CourseApi, OrderCallback> {
    /**
     * Hides the base class's CourseApi model and must be assigned before createOrder runs.
     */
    OrderApi model;

    public OrderPresenter2(CourseApi courseApi, OrderCallback callback) {
        super(courseApi, callback);
    }

    public void loadCourseDetail(String courseId) {
        super.model.fetchCourseInfo(courseId).compose(RxTransformers.unwrapData()).subscribe(new CourseInfoSubscriber(this, this.context));
    }

    public void createOrder(CreateOrderReq req) {
        model.createOrder(req).compose(RxTransformers.unwrapData()).subscribe(new OrderSubscriber(this, this.context, getView()));
    }
}
