/*
 * Passes the order created by CoursePurchasePresenter.createOrder to the DetailCallback's
 * showOrder when a view is attached; it adds no error handling, so a failed order gets only the
 * base LoadingObserver behaviour.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class OrderCreateSubscriber extends LoadingObserver<OrderBean> {
    final CoursePurchasePresenter presenter;

    OrderCreateSubscriber(CoursePurchasePresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OrderBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showOrder(result);
        }
    }

}
