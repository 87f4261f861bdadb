package stubs.server;

import com.google.gson.JsonObject;

/** The exam module's paths on the replacement server, with their in-memory state. */
public class ExamRoutes implements Routes {
    private final FpServer server;
    private final JsonObject seed;

    ExamRoutes(FpServer server) {
        this.server = server;
        this.seed = server.seed("exam");
    }

    @Override
    public Object handle(Req req) throws ApiError {
        return NEXT;
    }
}
