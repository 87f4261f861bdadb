/*
 * Forwards an order page from OrderPresenter.loadOrderPage to notifyResult. It reports a failed
 * load with showMessage and an empty string, after the base LoadingObserver handling. A missing
 * view skips both.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class OrderPageSubscriber extends LoadingObserver<PageBean<OrderBean>> {
    final OrderPresenter presenter;

    OrderPageSubscriber(OrderPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PageBean<OrderBean> response) {
        if (presenter.getView() != null) {
            presenter.getView().notifyResult(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The view call follows super.onError, so the base handling has already run.
        super.onError(e);
        if (presenter.getView() != null) {
            presenter.getView().showMessage("");
        }
    }
}
