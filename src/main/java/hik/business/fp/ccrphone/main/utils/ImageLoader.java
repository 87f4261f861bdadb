package hik.business.fp.ccrphone.main.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.b.s;
import com.bumptech.glide.m;

import hik.business.fp.ccrphone.main.ui.widget.CornerTransform;

public class ImageLoader {

    /**
     * Passes radius 0, so no corner transform is applied.
     */
    public static void loadImage(Context context, String url, int defaultImgRes, ImageView imageView) {
        loadImage(context, url, 0, defaultImgRes, imageView);
    }

    public static void loadImage(Context context, String url, int radius, int defaultImgRes, ImageView imageView) {
        com.bumptech.glide.e.f_2 options = new com.bumptech.glide.e.f_2()
                .a(com.bumptech.glide.h_2.HIGH)
                .c()
                .a(s.e);
        // A placeholder image is set only for a positive resource id, and the corner transform
        // only for a positive radius.
        if (defaultImgRes > 0) {
            options = options.b(defaultImgRes).a(defaultImgRes);
        }
        if (radius > 0) {
            options = options.a(new CornerTransform(radius));
        }

        m manager = com.bumptech.glide.c_2.b(context);
        manager.a(options);
        manager.a(url).a(imageView);
    }

}
