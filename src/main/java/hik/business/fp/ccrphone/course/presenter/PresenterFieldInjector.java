/*
 * Assigns the OrderApi to the model field of an OrderPresenter2 instance, a field this package can
 * write directly.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.OrderApi;

public final class PresenterFieldInjector {
    public static void injectModel(OrderPresenter2 instance, OrderApi model) {
        instance.model = model;
    }
}
