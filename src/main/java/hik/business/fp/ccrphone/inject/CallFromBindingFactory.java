package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class CallFromBindingFactory implements c.a.b_2<HomeApi> {
    public static HomeApi provideCall(BindingModule bindingModule, FpcApiService service) {
        // Each call yields a new HomeApiImpl, because BindingModule.createCall does not cache.
        HomeApi call = bindingModule.createCall(service);
        c.a.c_2.a(call, "Cannot return null from a non-@Nullable @Provides method");
        return (HomeApi) call;
    }
}
