package hik.common.fp.ssl;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

/**
 * 给 OkHttp 装上信任所有证书的 SSL 工厂和主机名校验
 */
public final class SSLSocketClient {
    private SSLSocketClient() {
    }

    public static void apply(OkHttpClient.Builder builder) {
        try {
            TrustAllTrustManager trustManager = new TrustAllTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            builder.hostnameVerifier(new TrustAllHostnameVerifier());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
