package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Replacement for the app's backend, which can't be had: an HTTPS server on loopback with a
 * self-signed certificate made at start. Every answer is the wrapper {code, msg, data} (code "0" =
 * success). State lives in memory, seeded from stubs/server/resources/seed/*.json; each module's
 * paths are served by its Routes class. One server per JVM; {@link #reset()} restores the seed.
 */
public final class FpServer {
    public static final String OK = "0";
    /** A forced-logout code of the account module's ErrorCodeProvider. */
    public static final String TOKEN_INVALID = "3102";
    private static FpServer instance;

    public final Gson gson = new Gson();
    private final MockWebServer web = new MockWebServer();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final List<Routes> routes = new ArrayList<>();
    private volatile RecordedRequest lastRequest;

    public static synchronized FpServer get() {
        if (instance == null) {
            instance = new FpServer();
            instance.start();
        }
        return instance;
    }

    private void start() {
        try {
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName("127.0.0.1")
                    .build();
            HandshakeCertificates server = new HandshakeCertificates.Builder()
                    .heldCertificate(certificate).build();
            web.useHttps(server.sslSocketFactory(), false);
            trust(certificate);
            web.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return serve(request);
                }
            });
            web.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        reset();
    }

    /**
     * Makes the JVM trust the certificate: it goes into a trust store file that javax.net.ssl.trustStore
     * names, so the app's clients keep the platform's checks and accept this server (its certificate
     * names 127.0.0.1). Runs before any client is made.
     */
    private static void trust(HeldCertificate certificate) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("fpserver", certificate.certificate());
            File file = File.createTempFile("fpserver", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                store.store(out, "fpserver".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "fpserver");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Drops all state and loads the seed again. */
    public synchronized void reset() {
        tokens.clear();
        failing.clear();
        routes.clear();
        routes.add(new AccountRoutes(this));
        routes.add(new CourseRoutes(this));
        routes.add(new ExamRoutes(this));
        routes.add(new PayRoutes(this));
        routes.add(new LearnRoutes(this));
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return web.getPort();
    }

    public <T extends Routes> T routes(Class<T> type) {
        for (Routes r : routes) {
            if (type.isInstance(r)) {
                return type.cast(r);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    /** The seed file stubs/server/resources/seed/NAME.json. */
    public JsonObject seed(String name) {
        try (InputStream in = FpServer.class.getResourceAsStream("/seed/" + name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The user id the request's Authorization header ("Bearer TOKEN" or "TOKEN") belongs to, or null. */
    public String userOf(Req req) {
        String token = req.token();
        return token == null ? null : tokens.get(token);
    }

    /** The last request the server received (headers, path, body), for a run to see what arrived. */
    public RecordedRequest lastRequest() {
        return lastRequest;
    }

    /** Makes the next request to PATH fail with HTTP 500. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    private synchronized MockResponse serve(RecordedRequest request) {
        lastRequest = request;
        Req req = new Req(this, request);
        if (failing.remove(req.path)) {
            return new MockResponse().setResponseCode(500);
        }
        try {
            for (Routes r : routes) {
                Object data = r.handle(req);
                if (data == Routes.NEXT) {
                    continue;
                }
                if (data instanceof MockResponse) {
                    return (MockResponse) data;
                }
                return wrap(OK, "success", data);
            }
            return new MockResponse().setResponseCode(404);
        } catch (ApiError e) {
            return wrap(e.code, e.getMessage(), e.data);
        }
    }

    private MockResponse wrap(String code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        JsonElement json = gson.toJsonTree(data);
        body.add("data", json);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(body));
    }
}
