/*
 * Maps null to the empty string and returns any other string unchanged.
 */
package hik.common.fp.util;

public class NullToEmpty {
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
