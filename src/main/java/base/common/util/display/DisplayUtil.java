/*
 * Converts dp to pixels with the screen density, rounding to the nearest pixel, and turns a
 * six-digit colour string into one with a percentage-based alpha prefix.
 */
package base.common.util.display;

import android.content.Context;

/**
 * 尺寸换算与颜色透明度
 */
public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 给 "#RRGGBB" 颜色加上百分比透明度，得到 "#AARRGGBB"
     */
    public static String addAlphaToColor(int percent, String color, String defColor) {
        if (color == null || !color.startsWith("#")) {
            return defColor;
        }
        // Percent maps onto 0..255 and is truncated: 4 gives 10.2, so 10, hex "a", which is padded
        // to "0a".
        String alpha = Integer.toHexString((int) (percent * 0.01 * 255));
        if (alpha.length() == 1) {
            alpha = "0" + alpha;
        }
        return "#" + alpha + color.substring(color.length() - 6);
    }
}
