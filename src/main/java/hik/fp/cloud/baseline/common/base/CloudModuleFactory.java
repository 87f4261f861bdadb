/*
 * Calls CloudModule.provideCloudApi and rejects a null result, so a failed service lookup fails
 * here with a NullPointerException rather than at first use.
 */
package hik.fp.cloud.baseline.common.base;

import hik.fp.cloud.baseline.data.api.CloudApi;

public final class CloudModuleFactory {

    public static CloudApi provideCloudApi(CloudModule module) {
        CloudApi result = module.provideCloudApi();
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
