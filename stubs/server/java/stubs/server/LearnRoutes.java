package stubs.server;

/** The course module's learning (chapter, watch record, video and lecture file) paths on the replacement server. */
public class LearnRoutes implements Routes {
    private final FpServer server;

    LearnRoutes(FpServer server) {
        this.server = server;
    }

    @Override
    public Object handle(Req req) throws ApiError {
        return NEXT;
    }
}
