/*
 * OkHttp interceptor that adds the stored auth headers and points each request at the configured
 * host and port. Its starting values come from AppPrefs through init(). Later setters override
 * them, and intercept re-reads AppPrefs when values are empty.
 */
package hik.common.fp.network;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import hik.common.fp.util.AppPrefs;
import hik.common.fp.util.FpLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HeaderInterceptor implements Interceptor {
    private volatile String host;
    /**
     * 0 means no port override; host overrides only when non-empty.
     */
    private volatile int port = 0;
    /**
     * put rejects null values in this map type, so setToken and addHeader need non-null strings.
     */
    private ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();

    /**
     * Use this factory rather than the constructor so headers, host and port are seeded from
     * stored preferences.
     */
    public static HeaderInterceptor create() {
        HeaderInterceptor interceptor = new HeaderInterceptor();
        interceptor.init();
        return interceptor;
    }

    private void init() {
        host = AppPrefs.getInstance().getHost();
        port = AppPrefs.getInstance().getPort();
        //重建之前设置的空的header
        setToken(AppPrefs.getInstance().getToken());
        setUserId(AppPrefs.getInstance().getUserId());
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new ConcurrentHashMap<>();
        }
        headers.put(key, value);
    }

    public void setUserId(String userId) {
        try {
            // The user id is URL-encoded as UTF-8 before it becomes a header value.
            addHeader("userId", URLEncoder.encode(userId, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setToken(String token) {
        addHeader(AppPrefs.getInstance().getTokenKey(), token);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        //替换host port
        //添加header
        if (this.headers != null && !headers.isEmpty()) {
            applyHeaders(requestBuilder);
        } else if (!TextUtils.isEmpty(AppPrefs.getInstance().getUserId()) && !TextUtils.isEmpty(AppPrefs.getInstance().getToken())) {
            init();
            applyHeaders(requestBuilder);
        }
        //判断host port 是否改变了
        HttpUrl httpUrl = null;
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // Host and port are handled separately. A field value wins. Otherwise the stored value is
        // copied into the field and used. For example, with empty host, port 0 and stored host H
        // with port 8443, the request goes to H:8443 and later requests reuse the cached fields.
        if (!TextUtils.isEmpty(host) || port != 0 ||
                TextUtils.isEmpty(AppPrefs.getInstance().getHost()) || 0 != AppPrefs.getInstance().getPort()) {
            if (!TextUtils.isEmpty(host)) {
                urlBuilder.host(host);
            } else {
                if (!TextUtils.isEmpty(AppPrefs.getInstance().getHost())) {
                    host = AppPrefs.getInstance().getHost();
                    urlBuilder.host(host);
                }
            }
            if (port != 0) {
                urlBuilder.port(port);
            } else {
                if (0 != AppPrefs.getInstance().getPort()) {
                    port = AppPrefs.getInstance().getPort();
                    urlBuilder.port(port);
                }
            }
            // httpUrl is set only on this path; otherwise the request keeps its original URL.
            httpUrl = urlBuilder.build();
        }

        Request build = null;
        if (httpUrl != null) {
            requestBuilder.url(httpUrl);
            build = requestBuilder.build();
        } else {
            build = requestBuilder.build();
        }
        return chain.proceed(build);
    }

    private void applyHeaders(Request.Builder requestBuilder) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Only the key is logged; the value is masked.
            FpLog.debug("header key:" + entry.getKey(), "/value:***");
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            } else {
                // Entries with an empty key or value are removed while iterating, which this
                // concurrent map allows. That is what makes the rebuild path in intercept
                // possible.
                headers.remove(entry.getKey());
            }
        }
    }
}
