/*
 * Process-wide list of ErrorCallbacks that ErrorHandler.dispatch searches in registration order.
 */
package hik.common.fp.errorhandle;

import java.util.ArrayList;
import java.util.List;

public class ErrorCallbackRegistry {
    /**
     * Created on the first register call, so it stays null until something registers.
     */
    private List<ErrorCallback> callbacks;
    private static ErrorCallbackRegistry instance;

    private ErrorCallbackRegistry() {

    }

    public static ErrorCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (ErrorCallbackRegistry.class) {
                if (instance == null) {
                    instance = new ErrorCallbackRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are kept, and the earliest registered callback that matches a code wins in
     * dispatch.
     */
    public void register(ErrorCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    public boolean isEmpty() {
        return callbacks == null || callbacks.size() == 0;
    }

    /**
     * Returns the live list itself, or null if nothing was ever registered, so callers check
     * isEmpty first.
     */
    public List<ErrorCallback> getCallbacks() {
        return callbacks;
    }
}
