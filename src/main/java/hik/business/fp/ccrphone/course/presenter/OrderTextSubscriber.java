/*
 * Passes the string returned by OrderPresenter.loadOrderText to showActionMessage when a view is
 * attached; failures get only the base LoadingObserver handling, so the view receives no message
 * for them.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class OrderTextSubscriber extends LoadingObserver<String> {
    final OrderPresenter presenter;

    OrderTextSubscriber(OrderPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String response) {
        if (presenter.getView() != null) {
            presenter.getView().showActionMessage(response);
        }
    }

}
