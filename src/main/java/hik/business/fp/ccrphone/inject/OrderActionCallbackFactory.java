package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.OrderActionCallback;

public final class OrderActionCallbackFactory implements c.a.b_2<OrderActionCallback> {
    public static OrderActionCallback provideOrderActionCallback(StateModule stateModule) {
        // Null unless this StateModule was built with the OrderActionCallback constructor,
        // whatever else it holds.
        OrderActionCallback orderActionCallback = stateModule.getOrderActionCallback();
        c.a.c_2.a(orderActionCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (OrderActionCallback) orderActionCallback;
    }
}
