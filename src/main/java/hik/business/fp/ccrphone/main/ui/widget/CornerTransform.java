/*
 * Glide transformation that rounds the corners of the loaded bitmap by a fixed pixel radius.
 * equals, hashCode and updateDiskCacheKey all combine the class id with the radius, so transforms
 * with different radii never share a memory or disk cache entry.
 */
package hik.business.fp.ccrphone.main.ui.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide变换：图片四角按radius(px)圆角
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "hik.business.fp.ccrphone.main.ui.widget.CornerTransform";

    private final int radius;

    public CornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the corners are rounded on the bitmap at the size it
        // arrives.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
