/*
 * Exception carrying a string error code, a user-facing message and the name of the module that
 * raised it, used throughout error handling. Code and message can be changed after construction,
 * but the module name is set only by the three-argument constructor.
 */
package hik.common.fp.exception;

import hik.common.fp.util.FpLog;

public class ModuleException extends Exception {
    private String code;
    private String displayMessage;
    private String moduleName;

    /**
     * Leaves code, message and module name null; ErrorHandler.convert fills code and message
     * before returning it.
     */
    public ModuleException() {

    }

    public String getCode() {
        return this.code;
    }

    public String getDisplayMessage() {
        return this.displayMessage;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public ModuleException(String code, String displayMessage, String moduleName) {
        this.code = code;
        this.displayMessage = displayMessage;
        this.moduleName = moduleName;
        // Every construction through this path logs the module name at debug level.
        FpLog.debug("modulenamme:" + moduleName);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
