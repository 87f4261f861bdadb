/*
 * Small file helpers: extension parsing from a name or link, a regular-file existence check, and
 * byte counts formatted as whole-unit size strings.
 */
package hik.business.fp.ccrphone.main.utils;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * 获取文件的扩展名
     * @param url 文件名或链接
     */
    public static String getFileExtension(String url) {
        // Null or empty input gives "". Otherwise returns the text after the last dot anywhere in
        // the string: "a.tar.gz" gives "gz", "name." and "README" give "", and "a.png?x=1" gives
        // "png?x=1".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int lastIndexOf = url.lastIndexOf('.');
        if (lastIndexOf <= -1) {
            return "";
        }
        return url.substring(lastIndexOf + 1);
    }

    //校验文件
    public static boolean isValidFile(File file) {
        if (file == null) {
            return false;
        }
        // Directories and missing paths give false.
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    public static String formatFileSize(long fileSize) {
        // Each step is whole-number division by 1024, truncated before formatting: 1023 gives
        // "1023B", 1536 gives "1KB", 5 × 1024³ gives "5GB". Negative sizes take the byte branch.
        long kb = fileSize / 1024L;
        if (kb < 1L) {
            return fileSize + "B";
        } else {
            long mb = kb / 1024L;
            if (mb < 1L) {
                return (new BigDecimal(Long.toString(kb))).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                long gb = mb / 1024L;
                if (gb < 1L) {
                    return (new BigDecimal(Long.toString(mb))).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    long tb = gb / 1024L;
                    return tb < 1L ? (new BigDecimal(Long.toString(gb))).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
                            : (new BigDecimal(tb)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                }
            }
        }
    }
}
