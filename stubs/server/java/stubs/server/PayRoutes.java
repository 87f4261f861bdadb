package stubs.server;

/** The course module's order and payment (cbs/pay) paths on the replacement server. */
public class PayRoutes implements Routes {
    private final FpServer server;

    PayRoutes(FpServer server) {
        this.server = server;
    }

    @Override
    public Object handle(Req req) throws ApiError {
        return NEXT;
    }
}
