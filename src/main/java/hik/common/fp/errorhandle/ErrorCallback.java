/*
 * Contract for a handler that ErrorHandler.dispatch picks by matching a ModuleException's code
 * against getCodes().
 */
package hik.common.fp.errorhandle;

import hik.common.fp.exception.ModuleException;

import java.util.List;

public interface ErrorCallback {
    void handle(ModuleException exception);
    List<String> getCodes();
}
