/*
 * Loads a URL into an ImageView with Glide at high priority, with center crop and automatic disk
 * caching. The short overload passes radius 0.
 */
package hik.business.fp.ccrphone.main.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hik.business.fp.ccrphone.main.ui.widget.CornerTransform;

public class ImageLoader {

    public static void loadImage(Context context, String url, int defaultImgRes, ImageView imageView) {
        loadImage(context, url, 0, defaultImgRes, imageView);
    }

    public static void loadImage(Context context, String url, int radius, int defaultImgRes, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // A resource id of zero or less means no placeholder and no error image.
        if (defaultImgRes > 0) {
            options = options.placeholder(defaultImgRes).error(defaultImgRes);
        }
        // Corner rounding is added only for a positive radius.
        if (radius > 0) {
            options = options.transform(new CornerTransform(radius));
        }

        Glide.with(context).load(url).apply(options).into(imageView);
    }

}
