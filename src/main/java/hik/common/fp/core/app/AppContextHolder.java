/*
 * Lazily created process-wide singleton holding the application context, the header interceptor,
 * one Retrofit client and the service cache built on it, plus a shared ActivityConfig. Everything
 * but activityConfig is null until init runs, so init must be called before the other getters are
 * used. The config exists from construction.
 */
package hik.common.fp.core.app;

import android.app.Application;
import android.content.Context;

import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.network.HeaderInterceptor;
import hik.common.fp.util.ResourceStrings;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局上下文与网络配置。应用启动时调用一次 init(application, baseUrl)，之后各模块从这里取
 * context、Retrofit、请求头配置（HeaderInterceptor）和页面组件配置。
 */
public class AppContextHolder {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile AppContextHolder instance;

    private Context context;
    private HeaderInterceptor headerInterceptor;
    private Retrofit retrofit;
    private RepositoryManager repositoryManager;
    private final ActivityConfig activityConfig = new ActivityConfig();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        if (instance == null) {
            // The lock is taken only while instance is still null. The inner check stops two
            // racing threads from each creating a holder.
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 保存应用 context，初始化错误文案，并按 baseUrl 建立 Retrofit。
     * HeaderInterceptor 读取 AppPrefs，所以在 context 保存之后创建。
     */
    public void init(Application application, String baseUrl) {
        this.context = application;
        ResourceStrings.init(application);
        headerInterceptor = HeaderInterceptor.create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(headerInterceptor);
        // Responses are parsed with Gson, and service methods may return RxJava2 types. Retrofit
        // throws if baseUrl is not a valid HTTP URL or its path does not end in '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // A repeated init builds a new manager with an empty cache. Services obtained earlier stay
        // bound to the old Retrofit.
        repositoryManager = new RepositoryManager(retrofit);
    }

    public Context getContext() {
        return context;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public RepositoryManager getRepositoryManager() {
        return repositoryManager;
    }

    /**
     * 请求头、token 与服务器地址的配置
     */
    public HeaderInterceptor getHttpConfig() {
        return headerInterceptor;
    }

    public ActivityConfig getActivityConfig() {
        return activityConfig;
    }
}
