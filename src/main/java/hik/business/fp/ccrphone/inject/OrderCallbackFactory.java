package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.OrderCallback;

public final class OrderCallbackFactory implements c.a.b_2<OrderCallback> {
    public static OrderCallback provideOrderCallback(BindingModule bindingModule) {
        // Null unless the BindingModule came from the OrderCallback constructor.
        OrderCallback orderCallback = bindingModule.getOrderCallback();
        c.a.c_2.a(orderCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (OrderCallback) orderCallback;
    }
}
