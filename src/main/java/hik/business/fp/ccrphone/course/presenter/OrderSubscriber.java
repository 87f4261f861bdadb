/*
 * Passes the order created by OrderPresenter2.createOrder to the view's showOrderResult unless the
 * view is gone. Failures fall to LoadingObserver, which also receives the page state view.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class OrderSubscriber extends LoadingObserver<OrderBean> {
    final OrderPresenter2 presenter;

    OrderSubscriber(OrderPresenter2 presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OrderBean bean) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showOrderResult(bean);
        }
    }
}
