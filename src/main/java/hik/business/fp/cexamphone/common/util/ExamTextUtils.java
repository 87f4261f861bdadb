/*
 * Formats exam values for display: question types as resource strings, digit strings as Chinese
 * numerals, decimals without a trailing ".0", second counts as minutes and seconds, and judge
 * answers as option letters.
 */
package hik.business.fp.cexamphone.common.util;

import android.content.Context;
import android.text.TextUtils;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;

public class ExamTextUtils {
    /**
     * Indexed by digit value, so a zero digit contributes nothing.
     */
    private static String[] digits = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Entry k names the place k+1 positions from the right, with k=0 for tens, so input is limited
     * to 12 digits.
     */
    private static String[] units = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

    public static String getQuestionTypeName(Context context, int questionType) {
        if (questionType == ExamConstants.TYPE_SINGLE) {
            return context.getString(R.string.fp_cexamphone_single_select);
        } else if (questionType == ExamConstants.TYPE_MULTI) {
            return context.getString(R.string.fp_cexamphone_multi_select);
        }
        // Every type other than single or multi, unknown values included, gets the judge label.
        return context.getString(R.string.fp_cexamphone_judge_select);
    }

    public static String toChineseNumber(String origin) {
        if (TextUtils.isEmpty(origin)) return "";
        String result = "";
        char c = 0;

        int originLen = origin.length();
        for (int i = 0; i < originLen; i++) {
            c = origin.charAt(i);
            // Only '0' to '9' give an index inside digits, and any other character throws.
            int num = c - '0';
            if (i == originLen - 1 || num == 0) {
                result += digits[num];
            } else {
                // For "12", i=0 gives "一"+"十" and the last digit adds "二", which yields "一十二"
                // before the replace.
                result += digits[num] + units[originLen - 2 - i];
            }
        }
        // Turns a leading "一十" into "十", so "12" yields "十二".
        return result.replace("一十", "十");
    }

    public static String trimTrailingZero(String number) {
        // "3.0" becomes "3", while "3.50", null and empty input come back unchanged.
        if (!TextUtils.isEmpty(number) && number.endsWith(".0")) {
            return number.substring(0, number.length() - 2);
        }
        return number;
    }

    /**
     * 125 gives "2分5秒", 60 gives "1分", and 0 gives an empty string.
     */
    public static String formatDuration(int durationSecond) {
        int minute = durationSecond / 60;
        int second = durationSecond % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (minute != 0) {
            stringBuilder.append(minute).append("分");
        }
        if (second != 0) {
            stringBuilder.append(second).append("秒");
        }
        return stringBuilder.toString();
    }

    public static String getAnswerLabel(int questionType, String origin) {
        // Judge answers map "1" to "A" and "0" to "B", and any other value gives "". Other
        // question types return origin unchanged.
        if (questionType == ExamConstants.TYPE_JUDGE) {
            if (TextUtils.equals("1", origin)) {
                return "A";
            } else if (TextUtils.equals("0", origin)) {
                return "B";
            } else {
                return "";
            }
        }
        return origin;
    }
}
