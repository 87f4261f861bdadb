/*
 * Adds URL image loading to the base view holder. Both public setImageUrl overloads funnel into
 * one private method that uses the shared placeholder; the corner radius defaults to 0.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.utils.ImageLoader;
import hik.common.fp.util.NullToEmpty;
import hik.common.fp.basekit.baseadapter.BaseViewHolder;

public class XBaseViewHolder extends BaseViewHolder {
    public XBaseViewHolder(View view) {
        super(view);

    }

    public BaseViewHolder setBitmapImage(int viewId, Bitmap bitmap) {
        getView(viewId);

        return this;
    }

    public BaseViewHolder setImageUrl(int viewId, String url) {
        setImageUrl(viewId, url,0);
        return this;
    }


    public BaseViewHolder setImageUrl(int viewId, String url,int radius) {
        // The URL is passed through NullToEmpty.nullToEmpty before loading.
        setImageUrl(viewId, NullToEmpty.nullToEmpty(url),R.mipmap.ic_fp_placeholder, radius);
        return this;
    }


    private BaseViewHolder setImageUrl(int viewId, String url, int placeHolder, int radius) {
        View view = getView(viewId);
        // Views that are not ImageViews are skipped without error.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            ImageLoader.loadImage(view.getContext(), url, radius, placeHolder, imageView);
        }
        return this;
    }

}
