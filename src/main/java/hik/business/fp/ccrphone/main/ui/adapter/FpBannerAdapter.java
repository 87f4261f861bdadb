/*
 * Feeds a banner carousel with ActBean items, turning each into one full-size ImageView built in
 * code rather than inflated from a layout. onCreateHolder makes the bare view and wraps it in the
 * holder. onBindView then fills it: a bundled image when the item has no banner URL, otherwise the
 * URL goes to ImageLoader with a placeholder.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.business.fp.ccrphone.main.utils.ImageLoader;

import java.util.List;

public class FpBannerAdapter extends BannerAdapter<ActBean, FpBannerAdapter.BannerViewHolder> {
    /**
     * Context kept from construction; used both to create the ImageViews and to give ImageLoader a
     * context.
     */
    private Context mContext;

    public FpBannerAdapter(Context context, List<ActBean> mDatas) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, ActBean data, int position, int size) {
        // Null and empty URLs both take the first branch, since TextUtils.isEmpty treats them
        // alike.
        String bannerLinkUrl = data.getBannerUrl();
        if (TextUtils.isEmpty(bannerLinkUrl)) {
            holder.imageView.setImageResource(R.mipmap.ic_fp_course_act);
        } else {
            ImageLoader.loadImage(mContext,bannerLinkUrl, R.mipmap.ic_fp_placeholder, holder.imageView);
        }
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // MATCH_PARENT in both directions makes the image fill the whole banner page.
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(linearLayoutParams);
        return new BannerViewHolder(imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
