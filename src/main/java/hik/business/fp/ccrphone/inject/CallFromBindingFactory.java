/*
 * Supplies a HomeApi from BindingModule instead of PhoneModule. Each call produces a new
 * HomeApiImpl around the given service, which is checked for null before it is returned.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class CallFromBindingFactory {
    public static HomeApi provideCall(BindingModule bindingModule, FpcApiService service) {
        HomeApi call = bindingModule.createCall(service);
        Preconditions.checkNotNull(call, "Cannot return null from a non-@Nullable @Provides method");
        return call;
    }
}
