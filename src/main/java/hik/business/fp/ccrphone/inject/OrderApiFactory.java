package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class OrderApiFactory implements c.a.b_2<OrderApi> {
    public static OrderApi provideOrderApi(BindingModule bindingModule, FpcApiService service) {
        // Each call yields a new OrderApiImpl, whichever BindingModule constructor was used.
        OrderApi orderApi = bindingModule.createOrderApi(service);
        c.a.c_2.a(orderApi, "Cannot return null from a non-@Nullable @Provides method");
        return (OrderApi) orderApi;
    }
}
