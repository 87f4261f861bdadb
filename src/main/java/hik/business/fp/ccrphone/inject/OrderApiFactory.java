/*
 * Supplies an OrderApi from BindingModule, which builds a new OrderApiImpl over the given service
 * on each call. The null check throws NullPointerException if none comes back.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class OrderApiFactory {
    public static OrderApi provideOrderApi(BindingModule bindingModule, FpcApiService service) {
        OrderApi orderApi = bindingModule.createOrderApi(service);
        Preconditions.checkNotNull(orderApi, "Cannot return null from a non-@Nullable @Provides method");
        return orderApi;
    }
}
