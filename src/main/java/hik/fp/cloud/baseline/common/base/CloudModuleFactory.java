package hik.fp.cloud.baseline.common.base;

import hik.fp.cloud.baseline.data.api.CloudApi;

public final class CloudModuleFactory implements c.a.b_2<CloudApi> {

    /**
     * The module's result goes through a check with the non-null message before it is returned.
     */
    public static CloudApi provideCloudApi(CloudModule module) {
        CloudApi result = module.provideCloudApi();
        c.a.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
