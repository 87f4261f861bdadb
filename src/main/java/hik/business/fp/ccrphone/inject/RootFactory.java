/*
 * Supplies the FpcApiService from any ComponentHolder, so BindingModule, PhoneModule and
 * StateModule all work here. A null service from the holder singleton throws at this point.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class RootFactory {
    public static FpcApiService provideRoot(ComponentHolder componentHolder) {
        FpcApiService service = componentHolder.provideRoot();
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
