package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** A request to the replacement server: method, path below /api/, query, JSON body, caller. */
public class Req {
    public final String method;
    /** The path without the app's "/api/" prefix, e.g. "ccs/app/course/v1/list". */
    public final String path;
    public final HttpUrl url;
    public final JsonElement body;
    public final RecordedRequest raw;
    private final FpServer server;

    Req(FpServer server, RecordedRequest request) {
        this.server = server;
        this.raw = request;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        String p = url.encodedPath();
        p = p.startsWith("/api/") ? p.substring(5) : p.substring(1);
        this.path = p;
        String text = request.getBody().readUtf8();
        JsonElement json = JsonNull.INSTANCE;
        if (!text.isEmpty()) {
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        this.body = json;
    }

    public boolean is(String method, String path) {
        return this.method.equals(method) && this.path.equals(path);
    }

    /** The rest of the path after PREFIX (e.g. an id), or null when the path doesn't start with it. */
    public String after(String method, String prefix) {
        return this.method.equals(method) && path.startsWith(prefix) ? path.substring(prefix.length()) : null;
    }

    public String query(String name) {
        return url.queryParameter(name);
    }

    public JsonObject json() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public String str(String name) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public int num(String name, int def) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    public String token() {
        String auth = raw.getHeader("Authorization");
        if (auth == null || auth.isEmpty()) {
            return null;
        }
        return auth.startsWith("Bearer ") ? auth.substring(7) : auth;
    }

    /** The caller's user id, or null when not logged in. */
    public String userId() {
        return server.userOf(this);
    }

    /** The caller's user id; an unknown or missing token is refused. */
    public String requireUser() throws ApiError {
        String id = userId();
        if (id == null) {
            throw new ApiError(FpServer.TOKEN_INVALID, "token invalid");
        }
        return id;
    }
}
