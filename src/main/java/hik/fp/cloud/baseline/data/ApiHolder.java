/*
 * Lazily creates one ApiHolder for the process and, on the first getApi call, obtains the CloudApi
 * Retrofit service from the app's repository manager. Later calls return that cached service.
 */
package hik.fp.cloud.baseline.data;

import hik.common.fp.core.app.AppContextHolder;
import hik.fp.cloud.baseline.data.api.CloudApi;

/**
 * @description: 持有CloudApi单例
 */
public class ApiHolder {

    private static ApiHolder instance;

    private CloudApi api;

    private ApiHolder() {
    }

    public static ApiHolder getInstance() {
        // The second check inside the lock stops a thread that waited on the lock from creating
        // another instance.
        if (instance == null) {
            synchronized (ApiHolder.class) {
                if (instance == null) {
                    instance = new ApiHolder();
                }
            }
        }
        return instance;
    }

    public CloudApi getApi() {
        // The service is built on first request only, so AppContextHolder must be ready by then.
        if (api == null) {
            api = AppContextHolder.getInstance().getRepositoryManager().obtainRetrofitService(CloudApi.class);
        }
        return api;
    }
}
