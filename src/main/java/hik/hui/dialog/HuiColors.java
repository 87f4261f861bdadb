/*
 * Static helpers that turn the color strings from ColorManager's color object for a context into
 * color ints. Brand gives primary, neutral70 secondary, neutral40 accent and neutral20 disabled.
 * Color.parseColor throws IllegalArgumentException if a string is not a color it can parse.
 */
package hik.hui.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.dalsabex.huicommon.ColorManager;

public class HuiColors {

    @ColorInt
    public static int getPrimaryColor(Context context) {
        return Color.parseColor(ColorManager.getInstance().getColorObject(context).getBrand());
    }

    @ColorInt
    public static int getSecondaryColor(Context context) {
        return Color.parseColor(ColorManager.getInstance().getColorObject(context).getNeutral70());
    }

    @ColorInt
    public static int getAccentColor(Context context) {
        return Color.parseColor(ColorManager.getInstance().getColorObject(context).getNeutral40());
    }

    @ColorInt
    public static int getDisabledColor(Context context) {
        return Color.parseColor(ColorManager.getInstance().getColorObject(context).getNeutral20());
    }
}
