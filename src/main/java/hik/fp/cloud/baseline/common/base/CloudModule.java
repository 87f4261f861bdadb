/*
 * Supplies CloudApi by delegating to the ApiHolder singleton, so callers receive its cached
 * service.
 */
package hik.fp.cloud.baseline.common.base;

import hik.fp.cloud.baseline.data.ApiHolder;
import hik.fp.cloud.baseline.data.api.CloudApi;

public class CloudModule {

    public CloudApi provideCloudApi() {
        return ApiHolder.getInstance().getApi();
    }
}
