/*
 * Serves single orders, order pages and order cancellation to an OrderActionCallback view through
 * the OrderApi model. Each method composes the request with unwrapData. It then subscribes a
 * LoadingObserver subclass that uses the view both as its callback target and as its
 * PageStateView.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.core.contract.view.OrderActionCallback;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderApi, OrderActionCallback> {

    public OrderPresenter(OrderApi orderApi, OrderActionCallback orderActionCallback) {
        super(orderApi, orderActionCallback);
    }

    /**
     * A failed fetch still reaches the view, as showOrderAction(null).
     */
    public void loadOrder(String orderId) {
        model.fetchOrder(orderId)
                .compose(RxTransformers.<OrderBean>unwrapData())
                .subscribe(new OrderDetailSubscriber(this, context, getView()));
    }

    /**
     * Sends cancelOrder for orderId and hands the returned string to showActionMessage through
     * OrderTextSubscriber.
     */
    public void loadOrderText(String orderId) {
        model.cancelOrder(orderId)
                .compose(RxTransformers.<String>unwrapData())
                .subscribe(new OrderTextSubscriber(this, context, getView()));
    }

    /**
     * pageNo and states are passed to fetchOrders unchanged.
     */
    public void loadOrderPage(int pageNo, List<String> states) {
        model.fetchOrders(pageNo, states)
                .compose(RxTransformers.<PageBean<OrderBean>>unwrapData())
                .subscribe(new OrderPageSubscriber(this, context, getView()));
    }
}
