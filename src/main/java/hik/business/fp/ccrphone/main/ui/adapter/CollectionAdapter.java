/*
 * Binds the user's collected courses. Each row shows the cover, play count and duration, a type
 * tag colored by matching the type against a resource int array, and the name, dimmed when the
 * course is offline. It also shows the collect icon and count and a status label for offline,
 * free, purchased or priced courses. setNewData diffs the incoming list against the current one
 * with DiffUtil, and a null or empty list resets through the base setter.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.ui.adapter.diff.DiffCallback;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.ListUtils;
import hik.business.fp.ccrphone.main.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏Adapter
 *
 */
public class CollectionAdapter extends XBaseAdapter<HomeCourseBean> {

    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_collection;
    }

    @Override
    public void setNewData(@Nullable List<HomeCourseBean> data) {
        // Null or empty input goes through the base setter with a fresh list instead of a diff.
        if (ListUtils.isEmpty(data)) {
            super.setNewData(new ArrayList<>());
        } else {
            // The diff is taken while mData still holds the old items, so this order matters.
            // mData is then refilled in place rather than reassigned, keeping the same list
            // instance.
            DiffUtil.calculateDiff(new DiffCallback(data, mData)).dispatchUpdatesTo(this);
            mData.clear();
            mData.addAll(data);
        }
    }

    @Override
    protected void convert(XBaseViewHolder holder, HomeCourseBean bean) {
        holder.setImageUrl(R.id.iv_fp_course_item_collection_img, bean.getCourseCoverUrl(), 2);
        holder.setText(R.id.tv_fp_course_item_collection_playCount,
                String.format(mContext.getString(R.string.fp_ccrphone_course_play_count),
                        String.valueOf(bean.getPlayCount())));
        //时长
        holder.setText(R.id.tv_fp_course_item_collection_length, TimeUtils.formatDuration(bean.getCourseLength()));
        //图片遮罩
        View mMaskView = holder.getView(R.id.ll_fp_course_item_collection_img_mask);
        // A builder is fetched from SelectorHolder on each bind and applied as the mask's
        // background, with only the bottom corners rounded, by 2.
        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColorHex("#4D000000");
        builder.setTopLeftRadius(0);
        builder.setTopRightRadius(0);
        builder.setBottomLeftRadius(2);
        builder.setBottomRightRadius(2);
        builder.applyTo(mMaskView);
        //课程标签
        int ctColor;
        // Entries 1 to 4 of the code array each pick a tag color, and a type matching none of them
        // gets the other color. The array needs at least five entries, since index 4 may be read.
        int[] array = mContext.getResources().getIntArray(R.array.fp_course_tabs_code);
        if (bean.getCourseType() == array[1]) {
            ctColor = R.color.fp_ccrphone_course_profession_tag;
        } else if (bean.getCourseType() == array[2]) {
            ctColor = R.color.fp_ccrphone_course_welfare_tag;
        } else if (bean.getCourseType() == array[3]) {
            ctColor = R.color.fp_ccrphone_course_public_tag;
        } else if (bean.getCourseType() == array[4]) {
            ctColor = R.color.fp_ccrphone_course_expert_tag;
        } else {
            ctColor = R.color.fp_ccrphone_course_other_tag;
        }
        TextView tvClass = holder.getView(R.id.tv_fp_course_item_collection_courseTypeName);
        ShapeDrawableBuilder builder2 = SelectorHolder.getBuilder();
        builder2.setSolidColor(ctColor);
        builder2.setAllCornerRadii(2);
        builder2.applyTo(tvClass);
        tvClass.setText(bean.getCourseTypeName());
        //名字
        holder.setText(R.id.tv_fp_course_item_collection_courseName, bean.getCourseName());
        // A launch status of 1 gives black name text; any other value gives gray.
        if (bean.getLaunchStatus() == 1) { //上线
            holder.setTextColor(R.id.tv_fp_course_item_collection_courseName,
                    ContextCompat.getColor(mContext, R.color.fp_text_black));
        } else {
            holder.setTextColor(R.id.tv_fp_course_item_collection_courseName,
                    ContextCompat.getColor(mContext, R.color.fp_text_gray));
        }
        //讲师
        holder.setText(R.id.tv_fp_course_item_collection_teacherName, bean.getTeacherName());
        //收藏
        if (bean.isCollect()) {
            holder.setImageResource(R.id.tv_fp_course_item_collection_collection, R.mipmap.ic_fp_course_collection);
        } else {
            holder.setImageResource(R.id.tv_fp_course_item_collection_collection, R.mipmap.ic_fp_course_uncollection);
        }
        holder.addOnClickListener(R.id.tv_fp_course_item_collection_collection);
        //收藏数
        holder.setVisible(R.id.tv_fp_course_item_collection_collectionCount, bean.getCollectCount() > 0);
        holder.setText(R.id.tv_fp_course_item_collection_collectionCount,
                String.format(mContext.getString(R.string.fp_ccrphone_course_collection_count),
                        String.valueOf(bean.getCollectCount())));
        holder.addOnClickListener(R.id.tv_fp_course_item_collection_collectionCount);
        //状态文本
        TextView tvStatus = holder.getView(R.id.tv_fp_course_item_collection_status);
        // Text, color and visibility are reset before the branches because rows are recycled and
        // some branches change the color.
        tvStatus.setText("");
        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fp_course_price));
        tvStatus.setVisibility(View.VISIBLE);
        // Status 0 shows the offline label in gray; any other value goes on to the free and paid
        // checks.
        if (bean.getLaunchStatus() == 0) { //下线
            tvStatus.setText(mContext.getString(R.string.fp_ccrphone_course_status_off));
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fp_text_gray));
        } else {
            if (bean.isFree()) { //免费
                tvStatus.setText(mContext.getString(R.string.fp_ccrphone_course_status_free));
            } else { //收费
                if (bean.hasPay()) {//已购买
                    tvStatus.setText(mContext.getString(R.string.fp_ccrphone_course_status_payed));
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fp_text_gray));
                } else {//未购买
                    // Unpaid courses show a currency sign built from an HTML entity, then a space
                    // and the price.
                    tvStatus.setText(String.format("%s %s", Html.fromHtml("&yen").toString(), bean.getPrice()));
                }
            }
        }

    }
}
