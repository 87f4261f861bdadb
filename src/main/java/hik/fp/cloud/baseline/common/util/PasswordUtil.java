/*
 * Rates password strength with regular expressions and derives login credentials from a password.
 * A credential is either a double salted MD5 digest or an AES-CFB ciphertext whose key and IV come
 * from digests of a verification code and salt. The class also generates random digit strings.
 * getPasswordStrength runs the weak checks before the mix checks, so the order of its branches
 * decides the level.
 */
package hik.fp.cloud.baseline.common.util;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;

public class PasswordUtil {

    /**
     * Single buffer reused by reverse(); it is cleared before each use.
     */
    private static StringBuffer sharedBuffer = new StringBuffer();

    /**
     * 返回密码强度：0 为过弱；1 为字母加数字；2 为两类字符（含特殊字符或大小写字母）组合；3 为其余组合
     */
    public static int getPasswordStrength(String user, String pwd) {
        //密码过弱（为空，少于8位，与帐号或帐号倒序相同，纯数字，纯大写，纯小写，纯特殊字符）
        if (TextUtils.isEmpty(pwd) || pwd.length() < 8 || pwd.equals(user) || pwd.equals(reverse(user))
                || isAllDigits(pwd) || isAllUpperCase(pwd) || isAllLowerCase(pwd) || isAllSpecialChars(pwd)) {
            return 0;
        }
        int strength;
        // Example: abc12345 is letters of one case plus digits, so level 1.
        if (pwd.length() >= 8 && isLetterDigitMix(pwd)) {
            strength = 1;
        } else if (pwd.length() >= 8 && isMixedWithSpecial(pwd)) {
            strength = 2;
        } else {
            // Example: Abc12345 mixes both cases with digits and fits neither check, so level 3.
            strength = 3;
        }
        return strength;
    }

    public static boolean isAllLowerCase(String src) {
        return Pattern.compile("^[a-z]+$").matcher(src).matches();
    }

    public static boolean isAllDigits(String src) {
        return Pattern.compile("^[0-9]+$").matcher(src).matches();
    }

    /**
     * 是否全部为非字母数字的字符
     */
    public static boolean isAllSpecialChars(String src) {
        return Pattern.compile("^[^A-Za-z0-9]+$").matcher(src).matches();
    }

    private static String reverse(String origin) {
        sharedBuffer.setLength(0);
        // A null origin appends the text null, so a null user is compared against llun.
        return sharedBuffer.append(origin).reverse().toString();
    }

    /**
     * 小写字母加数字，或大写字母加数字
     */
    private static boolean isLetterDigitMix(String src) {
        return Pattern.compile("^(?![a-z]+$)(?![0-9]+$)[0-9a-z]+$").matcher(src).matches() ||
                Pattern.compile("^(?![0-9]+$)(?![A-Z]+$)[0-9A-Z]+$").matcher(src).matches();
    }

    /**
     * 数字、大写字母或小写字母与特殊字符组合，或大小写字母组合
     */
    private static boolean isMixedWithSpecial(String src) {
        return Pattern.compile("^(?![0-9]+$)(?![~`!@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\x22\\x5C\\| :;“'‘<,\\.>?/、]+$)[~`!@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\x22\\x5C\\| :;“'‘<,\\.>?/、0-9]+$").matcher(src).matches() ||
                Pattern.compile("^(?![A-Z]+$)(?![~`!@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\x22\\x5C\\| :;“'‘<,\\.>?/、]+$)[~`!@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\x22\\x5C\\| :;“'‘<,\\.>?/、A-Z]+$").matcher(src).matches() ||
                Pattern.compile("^(?![a-z]+$)(?![~`!@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\x22\\x5C\\| :;“'‘<,\\.>?/、]+$)[~`!@#$%^&\\*\\(\\)\\-_\\+=\\{\\}\\[\\]\\x22\\x5C\\| :;“'‘<,\\.>?/、a-z]+$").matcher(src).matches() ||
                Pattern.compile("^(?![A-Z]+$)(?![a-z]+$)[a-zA-Z]+$").matcher(src).matches();
    }

    public static boolean isAllUpperCase(String src) {
        return Pattern.compile("^[A-Z]+$").matcher(src).matches();
    }

    public static String randomDigits(int length) {
        Random random = new SecureRandom();
        StringBuilder result = new StringBuilder();
        String digits = "0123456789";
        for (int i = 0; i < length; i++) {
            // A length of zero or less yields an empty string.
            result.append(digits.charAt(random.nextInt(10)));
        }
        return result.toString();
    }

    public static String hashPasswordWithSalt(String pwd, String salt1, String salt2) {
        // If any input is empty or null, the password is returned unchanged rather than hashed.
        if (TextUtils.isEmpty(pwd)
                || TextUtils.isEmpty(salt1)
                || TextUtils.isEmpty(salt2))
            return pwd;

        // encryptMD5ToString yields uppercase hex; lowering it makes the second round hash the
        // lowercase text.
        String temp = EncryptUtils.encryptMD5ToString(new StringBuilder(pwd).append(salt1).toString()).toLowerCase();
        return EncryptUtils.encryptMD5ToString(new StringBuilder(temp).append(salt2).toString()).toLowerCase();
    }

    public static String encryptPasswordAes(String pwd, String salt1, String vCode, String salt2) {
        if (TextUtils.isEmpty(pwd)
                || TextUtils.isEmpty(salt1)
                || TextUtils.isEmpty(vCode)
                || TextUtils.isEmpty(salt2))
            return pwd;
        // The plaintext is the 32-character lowercase hex of MD5(pwd + salt1).
        String pwd_salt1 = EncryptUtils.encryptMD5ToString(new StringBuilder(pwd).append(salt1).toString()).toLowerCase();
        String md5VCode = EncryptUtils.encryptMD5ToString(vCode).toLowerCase();

        String md5VCode_salt2 = EncryptUtils.encryptMD5ToString(new StringBuilder(md5VCode).append(salt2).toString());
        // The key is the first 16 hex characters of MD5(md5(vCode) + salt2), lowercased after
        // cutting, giving 16 ASCII bytes for AES-128.
        String key = md5VCode_salt2.substring(0,16);
        key = key.toLowerCase();
        // The IV is derived from the key: the first 16 lowercase hex characters of MD5(key).
        String iv = EncryptUtils.encryptMD5ToString(key);
        iv = iv.substring(0, 16);
        iv = iv.toLowerCase();
        // CFB without padding keeps the 32-byte length, so the Base64 result is 44 characters.
        byte[] encryptedContent = EncryptUtils.encryptAES(pwd_salt1.getBytes(), key.getBytes(), "AES/CFB/NoPadding", iv.getBytes());
        return android.util.Base64.encodeToString(encryptedContent, Base64.NO_WRAP);
    }
}
