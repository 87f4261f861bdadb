/*
 * Validates mainland mobile numbers against a fixed pattern and masks their middle digits for
 * display.
 */
package hik.fp.cloud.baseline.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号校验及脱敏
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 大陆手机号：11位数字，以1开头
     */
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    /**
     * 隐藏中间4位，如 138****5678
     */
    public static String maskPhone(String phone) {
        // Keeps characters 0-2 and everything from index 7 on, so 13812345678 becomes 138****5678;
        // input shorter than seven characters makes substring throw.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
