package hik.common.fp.core.util;

import android.content.Context;

import hik.common.fp.util.DimenUtils;

/**
 * 尺寸换算（同 DimenUtils）
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return DimenUtils.dp2px(context, dp);
    }
}
