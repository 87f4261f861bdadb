package stubs.server;

/** A failure answer of the replacement server: the wrapper with this code and message. */
public class ApiError extends Exception {
    final String code;
    final Object data;

    public ApiError(String code, String msg) {
        this(code, msg, null);
    }

    public ApiError(String code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
