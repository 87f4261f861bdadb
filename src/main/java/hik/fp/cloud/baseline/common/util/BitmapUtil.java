/*
 * Decodes a Base64 string with default flags into a Bitmap; BitmapFactory returns null for bytes
 * it cannot decode.
 */
package hik.fp.cloud.baseline.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class  BitmapUtil {

    public static Bitmap decodeBitmap(String mediaStr) {
        byte[] output = Base64.decode(mediaStr, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(output, 0, output.length);
    }

}
