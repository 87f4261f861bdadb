/*
 * Rejects an entire insertion if any inserted char is half of a surrogate pair or an other-symbol
 * char.
 */
package hik.common.fp.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 基础过滤：拒绝含表情（代理对字符）的输入
 */
final class BaseInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                // Returning "" drops the whole inserted chunk, while null below keeps the source
                // unchanged.
                return "";
            }
        }
        return null;
    }
}
