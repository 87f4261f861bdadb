/*
 * Colours one substring of a text with a foreground span.
 */
package hik.common.fp.framework.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 文字中部分内容高亮
 */
public class TextColorUtils {

    /**
     * 把 full 中第一次出现的 part 染成 color；找不到时原样返回
     */
    public static CharSequence highlight(int color, String full, String part) {
        if (TextUtils.isEmpty(full) || TextUtils.isEmpty(part)) {
            return full;
        }
        // Only the first match is coloured: highlight(c, "abcabc", "bc") colours indexes 1 to 3
        // and leaves the second "bc" plain.
        int start = full.indexOf(part);
        if (start < 0) {
            return full;
        }
        SpannableString span = new SpannableString(full);
        // Exclusive on both ends, so text typed at the edges of the span stays uncoloured.
        span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
