/*
 * Supplies a HomeApi that PhoneModule builds over the given service, and throws
 * NullPointerException with the fixed message if the module returns null.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class CallFactory {
    public static HomeApi provideCall(PhoneModule phoneModule, FpcApiService service) {
        HomeApi call = phoneModule.createCall(service);
        Preconditions.checkNotNull(call, "Cannot return null from a non-@Nullable @Provides method");
        return call;
    }
}
