/*
 * Converts between dp and pixels and measures the screen, status bar and action bar heights that
 * HuiAzIndexView uses to fit its index column.
 */
package com.dalsabex.hui.zaindex.b;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayUtils {
    public static float dpToPx(Context context, float dip) {
        // Adding 0.5 makes a later int cast round to the nearest pixel. For example, 15 dp at
        // density 1.5 gives 22.5 + 0.5 = 23.
        return dip * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float pxToDp(Context context, float px) {
        // Uses the same rounding offset: 808 px / 30 at density 2 gives 13.47 + 0.5, which casts
        // to 13.
        return px / context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static int getContentHeight(Context context) {
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // If the system has no such dimension, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    // 获取 ActionBar 高度
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // Returns 0 when the theme defines no actionBarSize, and updateSizes then falls back to 56
        // dp.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    // 获取屏幕高度
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
