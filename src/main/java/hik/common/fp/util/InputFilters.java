/*
 * Installs input filters on an EditText: a base filter, a regex filter that rejects forbidden
 * characters, and a length limit.
 */
package hik.common.fp.util;

import android.text.InputFilter;
import android.widget.EditText;

public class InputFilters {


    /**
     * 添加默认的输入框过滤器
     */
    public static void applyDefaultFilters(EditText editText, int maxLength) {
        // The default pattern is a character class, so any one listed character rejects the
        // inserted text.
        applyFilters(editText, InputFilters.getIllegalCharPattern(), maxLength);
    }

    /**
     * 添加输入框过滤器
     */
    public static void applyFilters(EditText editText, String pattern, int maxLength) {
        InputFilter[] inputFilters = {new BaseInputFilter(),
                new RegexInputFilter(pattern), new InputFilter.LengthFilter(maxLength)};

        // setFilters replaces every existing filter, including any maxLength set in the layout.
        editText.setFilters(inputFilters);
    }
    private static String getIllegalCharPattern() {
        return "['\\\\/:*?\"<>|]";
    }
}
