/*
 * Lists cached courses, with each row showing the cover, name, number of cached chapters and the
 * sum of their sizes. setNewData diffs against the current list with DiffUtil, and a null or empty
 * input falls back to the base setter with a new list.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheCourseBean;
import hik.business.fp.ccrphone.main.ui.adapter.diff.DiffCallback;
import hik.business.fp.ccrphone.main.utils.FileUtils;
import hik.business.fp.ccrphone.main.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程缓存Adapter
 *
 */
public class CourseCacheAdapter extends XBaseAdapter<CacheCourseBean> {

    public CourseCacheAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_course_cache;
    }

    @Override
    public void setNewData(@Nullable List<CacheCourseBean> data) {
        if (ListUtils.isEmpty(data)) {
            super.setNewData(new ArrayList<>());
        } else {
            // The diff is computed while mData still holds the old items; mData is then refilled
            // in place.
            DiffUtil.calculateDiff(new DiffCallback(data, mData)).dispatchUpdatesTo(this);
            mData.clear();
            mData.addAll(data);
        }
    }

    @Override
    protected void convert(XBaseViewHolder holder, CacheCourseBean bean) {
        holder.setImageUrl(R.id.iv_fp_course_item_cache_img, bean.getCourseCoverUrl(), 2);
        holder.setText(R.id.iv_fp_course_item_cache_name, bean.getCourseName());
        holder.setText(R.id.iv_fp_course_item_cache_count,
                String.format(mContext.getString(R.string.fp_ccrphone_chapter_cache_count),
                        String.valueOf(bean.getChapterBeans().size())));
        // Sizes are summed as a long, e.g. chapters of 30,000,000 and 45,000,000 bytes give
        // 75,000,000 before formatting. The chapter list must not be null, since both the count
        // and this loop read it.
        long size = 0;
        //累计大小
        for (CacheChapterBean chapter : bean.getChapterBeans()) {
            size += chapter.getVodSize();
        }
        holder.setText(R.id.iv_fp_course_item_cache_length,
                String.format(mContext.getString(R.string.fp_ccrphone_chapter_size),
                        FileUtils.formatFileSize(size)));
    }
}
