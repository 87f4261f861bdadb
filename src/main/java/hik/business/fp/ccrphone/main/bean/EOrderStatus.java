/*
 * Maps order status codes, compared as strings, to constants that each carry a trade message.
 * value() scans the constants in order and returns UNKNOWN for unmatched or null input.
 */
package hik.business.fp.ccrphone.main.bean;

public enum EOrderStatus {
    UNKNOWN("-1", "TRADE_FINISHED"),
    WAIT_PAY("0", "WAIT_BUYER_PAY"),
    CLOSED("1", "TRADE_CLOSED"),
    SUCCESS("2", "TRADE_SUCCESS"),
    FINISHED("3", "TRADE_FINISHED");

    public String status;
    public String message;

    EOrderStatus(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public static EOrderStatus value(String value) {
        for (EOrderStatus status : values()) {
            if (status.status.equals(value)) return status;
        }
        return UNKNOWN;
    }
}
