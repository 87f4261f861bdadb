package stubs.server;

import com.google.gson.JsonObject;

/** The course module's paths on the replacement server, with their in-memory state. */
public class CourseRoutes implements Routes {
    private final FpServer server;
    private final JsonObject seed;

    CourseRoutes(FpServer server) {
        this.server = server;
        this.seed = server.seed("course");
    }

    @Override
    public Object handle(Req req) throws ApiError {
        return NEXT;
    }
}
