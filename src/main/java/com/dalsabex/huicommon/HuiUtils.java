/*
 * Reads strings from the private preferences file "hui_common" and tests strings for emptiness,
 * where only null and zero length count as empty, so whitespace does not.
 */
package com.dalsabex.huicommon;

import android.content.Context;

/**
 * HUI 公共工具
 */
public class HuiUtils {
    private static final String SP_NAME = "hui_common";

    public static String getSpString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
