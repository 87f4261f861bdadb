/*
 * Caches Retrofit service proxies per interface class, so repeated lookups reuse one instance.
 */
package hik.common.fp.core.app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Retrofit 接口实例缓存：同一接口只创建一次
 */
public class RepositoryManager {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    RepositoryManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(Class<T> service) {
        // The class object is the key. ConcurrentHashMap rejects a null key with
        // NullPointerException.
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }
}
