/*
 * Looks up localized error text by module name and error code after init has stored the
 * Application.
 */
package hik.common.fp.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public class ResourceStrings {
    private static Context appContext;

    /**
     * 初始化ResourceStrings
     */
    public static void init(Application application) {
        appContext = application;
    }

    /**
     * 根据错误码获取相应错误信息
     */
    public static String getLocalizedString(String moduleName, String code) {
        if (appContext != null) {
            int strId = 0;
            if (!TextUtils.isEmpty(moduleName)) {
                // Resource name is moduleName + code, for example "abc_" and "401" give "abc_401".
                strId = appContext.getResources().getIdentifier(moduleName + code, "string", appContext.getPackageName());
            }
            if (strId == 0) {
                // Falls back to "fp_fpphone_" + code, then to the raw code when neither resource
                // exists.
                strId = appContext.getResources().getIdentifier("fp_fpphone_" + code, "string", appContext.getPackageName());
            }
            if (strId == 0)
                return code;
            return appContext.getResources().getString(strId);
        } else {
            // Before init is called, the same fixed message is returned whatever the code.
            return "系统出错，请稍后再试";
        }
    }
}
