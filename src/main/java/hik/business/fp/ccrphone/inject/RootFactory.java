package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class RootFactory implements c.a.b_2<FpcApiService> {
    public static FpcApiService provideRoot(ComponentHolder componentHolder) {
        // Takes the base type, so a PhoneModule, BindingModule or StateModule can be passed here.
        FpcApiService service = componentHolder.provideRoot();
        c.a.c_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return (FpcApiService) service;
    }
}
