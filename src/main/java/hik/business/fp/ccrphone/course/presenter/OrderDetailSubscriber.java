/*
 * Shows the order fetched by OrderPresenter.loadOrder through showOrderAction; on failure it calls
 * the same method with null after the base LoadingObserver handling.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class OrderDetailSubscriber extends LoadingObserver<OrderBean> {
    final OrderPresenter presenter;

    OrderDetailSubscriber(OrderPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OrderBean response) {
        if (presenter.getView() != null) {
            presenter.getView().showOrderAction(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.getView() != null) {
            // Here null marks the failed load, so showOrderAction must accept null.
            presenter.getView().showOrderAction(null);
        }
    }
}
