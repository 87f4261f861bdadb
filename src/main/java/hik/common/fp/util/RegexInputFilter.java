/*
 * InputFilter that rejects a whole insertion when the pattern is found anywhere in it.
 */
package hik.common.fp.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

final class RegexInputFilter implements InputFilter {
    final String pattern;

    RegexInputFilter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The pattern is compiled on each call. It is matched against the full source, not only
        // start to end. Returning "" drops the insertion, and null accepts it unchanged.
        if (Pattern.compile(pattern).matcher(source.toString()).find()) {
            return "";
        }
        return null;
    }
}
