/*
 * Immutable event whose only payload is the int code fixed at construction.
 */
package hik.common.fp.basekit.base;

/**
 * EventBus 事件基类，携带一个事件码。
 */
public class BaseEvent {
    private final int code;

    public BaseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
