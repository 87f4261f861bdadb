/*
 * Holds a response's string code, typed payload, module name and message; success() tells whether
 * the code marks a successful request.
 */
package hik.common.fp.basekit.base;

public class ApiResult<T> {
    private static final String SUCCESS = "0";
    private String code;
    private T data;
    private String moduleName;
    private String msg;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 是否请求成功
     * @return true是 false否
     */
    public boolean success(){
        // Compares against the constant "0" by calling equals on code, so code must be set before
        // this is called.
        return code.equals(SUCCESS);
    }
}
