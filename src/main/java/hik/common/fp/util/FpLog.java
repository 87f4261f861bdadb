/*
 * Thin wrapper over android.util.Log with a default tag and a global switch.
 */
package hik.common.fp.util;

import android.util.Log;

public class FpLog {
    private static  String TAG = "fp_tag";
    /**
     * Nothing in this class changes enabled, so logging is always on.
     */
    private static boolean enabled = true;

    public static void debug (String msg){
        debug(TAG, msg);
    }

    public static void error(String msg){
        error(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if(enabled){
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if(enabled){
            Log.e(tag, msg);
        }
    }
}
