package stubs.server;

import com.google.gson.JsonObject;

/** The account module's paths on the replacement server, with their in-memory state. */
public class AccountRoutes implements Routes {
    private final FpServer server;
    private final JsonObject seed;

    AccountRoutes(FpServer server) {
        this.server = server;
        this.seed = server.seed("account");
    }

    @Override
    public Object handle(Req req) throws ApiError {
        return NEXT;
    }
}
