package stubs.server;

/** One module's paths on the replacement server. */
public interface Routes {
    /** Marks a request as not this module's. */
    Object NEXT = new Object();

    /**
     * Returns the data for the {code:"0", msg, data} wrapper (null for none), a MockResponse to
     * send as is, or {@link #NEXT}; throws ApiError for a failure code.
     */
    Object handle(Req req) throws ApiError;
}
