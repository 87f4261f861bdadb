package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.view.DetailCallback;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;

public final class CoursePurchasePresenterFactory implements c.a.b_2<CoursePurchasePresenter> {
    /**
     * Constructs only; the CourseApi field still has to be set by CoursePurchasePresenterInjector.
     */
    public static CoursePurchasePresenter createPresenter(OrderApi model, DetailCallback view) {
        return new CoursePurchasePresenter(model, view);
    }
}
