/*
 * Validates 15- and 18-character identity card numbers, with isValidIdCard choosing the check by
 * length. Both checks require digits, a first-two-digit code listed in areaCodes, and a birth date
 * that survives a parse-format round trip. The 18-character check also compares the last character
 * with one computed from a weighted sum of the first 17 digits modulo 11.
 */
package hik.fp.cloud.baseline.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class IdCardUtil {
    private static String[] areaCodes = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};
    /**
     * One weight per position of the first 17 digits, paired by index in weightedSum.
     */
    private static int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Null, empty and any length other than 15 or 18 return false.
     */
    public static boolean isValidIdCard(String sIDCardString) {
        if (sIDCardString != null && !"".equals(sIDCardString)) {
            if (sIDCardString.length() == 15) {
                return isValid15Digit(sIDCardString);
            }
            if (sIDCardString.length() == 18) {
                return isValid18Digit(sIDCardString);
            }
        }
        return false;
    }

    public static boolean isValid15Digit(String sIDCardString) {
        if (sIDCardString == null) {
            return false;
        }
        if (sIDCardString.length() != 15) {
            return false;
        }
        if (!isAllDigits(sIDCardString)) {
            return false;
        }
        if (!isValidAreaCode(sIDCardString.substring(0, 2))) {
            return false;
        }
        // Zero-based positions 6 to 11 hold a date with a two-digit year.
        String sBirthdayNoCent = sIDCardString.substring(6, 12);
        SimpleDateFormat formater = new SimpleDateFormat("yyMMdd");
        try {
            // The lenient parser rolls impossible dates over, so the round trip rejects them:
            // 901301 parses as 910101 and fails.
            if (!formater.format(formater.parse(sBirthdayNoCent)).equals(sBirthdayNoCent)) {
                return false;
            }
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isValid18Digit(String sIDCardString) {
        if (sIDCardString == null) {
            return false;
        }
        if (sIDCardString.length() != 18) {
            return false;
        }
        // Only the first 17 characters must be digits; the 18th may be a letter.
        String sIDCardNoCheckCode = sIDCardString.substring(0, 17);
        if (!isAllDigits(sIDCardNoCheckCode)) {
            return false;
        }
        if (!isValidAreaCode(sIDCardString.substring(0, 2))) {
            return false;
        }
        String sBirthday = sIDCardString.substring(6, 14);
        SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd");
        try {
            // Same round trip with a four-digit year: 20230230 comes back as 20230302 and fails.
            if (!formater.format(formater.parse(sBirthday)).equals(sBirthday)) {
                return false;
            }
            String checkCode = sIDCardString.substring(17, 18);
            // Example: a weighted sum of 100 gives 100 % 11 = 1, so the expected check character
            // is 0.
            String calculateCheckCode = checkCodeChar(weightedSum(toIntArray(sIDCardNoCheckCode.toCharArray())));
            if (calculateCheckCode == null) {
                return false;
            }
            // Case-insensitive, so both x and X are accepted for remainder 2.
            if (!checkCode.equalsIgnoreCase(calculateCheckCode)) {
                return false;
            }
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private static boolean isValidAreaCode(String areaCode) {
        for (String code : areaCodes) {
            if (code.equals(areaCode)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isAllDigits(String sNumber) {
        // The * quantifier also matches an empty string; callers check length first.
        return Pattern.compile("^[0-9]*$").matcher(sNumber).matches();
    }

    private static int weightedSum(int[] codeNumbers) {
        int sum = 0;
        // A length mismatch returns 0, which maps to check character 1; isValid18Digit always
        // passes 17 digits.
        if (weights.length != codeNumbers.length) {
            return 0;
        }
        for (int i = 0; i < codeNumbers.length; i++) {
            int j = 0;
            while (j < weights.length) {
                // The inner loop adds only when the indices match, so the result is the sum of
                // codeNumbers[i] * weights[i].
                if (i == j) {
                    sum += codeNumbers[i] * weights[j];
                }
                j++;
            }
        }
        return sum;
    }

    private static String checkCodeChar(int weightedSum) {
        String vCheckCharString = null;
        // Digits and weights are non-negative, so the remainder is 0 to 10 and every case assigns
        // a character.
        switch (weightedSum % 11) {
            case 0:
                vCheckCharString = "1";
                break;
            case 1:
                vCheckCharString = "0";
                break;
            case 2:
                vCheckCharString = "x";
                break;
            case 3:
                vCheckCharString = "9";
                break;
            case 4:
                vCheckCharString = "8";
                break;
            case 5:
                vCheckCharString = "7";
                break;
            case 6:
                vCheckCharString = "6";
                break;
            case 7:
                vCheckCharString = "5";
                break;
            case 8:
                vCheckCharString = "4";
                break;
            case 9:
                vCheckCharString = "3";
                break;
            case 10:
                vCheckCharString = "2";
                break;
        }
        return vCheckCharString;
    }

    private static int[] toIntArray(char[] codeChars) throws NumberFormatException {
        int index = 0;
        int[] codeNumbers = new int[codeChars.length];
        for (char c : codeChars) {
            // Each char is parsed as one digit; a non-digit throws NumberFormatException, but
            // callers pass only checked digits.
            codeNumbers[index] = Integer.parseInt(String.valueOf(c));
            index++;
        }
        return codeNumbers;
    }
}
