/*
 * Holds three fixed folder paths under fp_ccr in the public Downloads directory, computed once
 * when the class loads.
 */
package hik.business.fp.ccrphone.base.common;

import android.os.Environment;

public class PathConfig {
    /**
     * This path has no trailing slash while the other two end in one, so callers join file names
     * to them differently.
     */
    public static final String tbsTempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath() + "/fp_ccr/TbsReaderTemp";
    public static final String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath() + "/fp_ccr/file/";
    public static final String coursePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath() + "/fp_ccr/course/";
}
