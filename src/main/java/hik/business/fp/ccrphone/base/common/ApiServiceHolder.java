/*
 * Gives the module one shared FpcApiService. The holder class creates the singleton on the first
 * getInstance call, and getService creates the Retrofit service on its first call.
 */
package hik.business.fp.ccrphone.base.common;

import hik.business.fp.ccrphone.base.common.api.FpcApiService;
import hik.common.fp.core.app.AppContextHolder;

/**
 * <pre>
 * description:这个类用于获取ApiService对象
 * </pre>
 */
public class ApiServiceHolder {

    private FpcApiService service;

    public static ApiServiceHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiServiceHolder INSTANCE = new ApiServiceHolder();
    }

    private ApiServiceHolder() {
    }

    public FpcApiService getService() {
        if (service == null) {
            // Created once from the app-wide Retrofit instance; later calls return the same
            // object.
            service = AppContextHolder.getInstance().getRetrofit().create(FpcApiService.class);
        }
        return service;
    }
}
