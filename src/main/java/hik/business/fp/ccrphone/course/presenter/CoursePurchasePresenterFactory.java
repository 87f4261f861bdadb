/*
 * Builds a CoursePurchasePresenter from an OrderApi and a view; its CourseApi field stays unset
 * until CoursePurchasePresenterInjector.injectModel runs.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.view.DetailCallback;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;

public final class CoursePurchasePresenterFactory {
    public static CoursePurchasePresenter createPresenter(OrderApi model, DetailCallback view) {
        return new CoursePurchasePresenter(model, view);
    }
}
