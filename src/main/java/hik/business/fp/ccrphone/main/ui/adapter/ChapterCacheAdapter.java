/*
 * Shows cached chapters, choosing each row's size text, speed, progress bar and finished size from
 * the bean's download state, plus a checkbox for batch selection. The check state lives on the
 * beans themselves: setAllChecked writes it on every item and getCheckedItems collects the checked
 * ones, while mIsEditMode only decides whether the checkbox is shown. updateProgress copies state,
 * progress and speed from a DownloadTask into the matching bean and refreshes just that row.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.downloader.DownloadTask;
import hik.business.fp.ccrphone.main.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节缓存Adapter
 *
 */
public class ChapterCacheAdapter extends XBaseAdapter<CacheChapterBean> {


    /**
     * Read in convert. setIsEditMode changes it and rebinds every row, so the checkboxes appear or
     * disappear together.
     */
    private boolean mIsEditMode;

    public ChapterCacheAdapter(Context context) {
        super(context);
    }

    /**
     * 获取勾选的item
     *
     * @return 勾选的缓存列表
     */
    public List<CacheChapterBean> getCheckedItems() {
        // Builds a new list in adapter order; it is empty when nothing is checked or there is no
        // data.
        List<CacheChapterBean> array = new ArrayList<>();
        for (CacheChapterBean bean : mData) {
            if (bean.isChecked()) {
                array.add(bean);
            }
        }
        return array;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_chapter_cache;
    }

    /**
     * A full refresh is needed because the check state of every row may have changed.
     */
    public void setAllChecked(boolean isChecked) {
        for (CacheChapterBean bean : mData) {
            bean.setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    public void setIsEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * 更新下载进度
     *
     * @param chapterId
     * @param downloadTask
     */
    public void updateProgress(String chapterId, DownloadTask downloadTask) {
        // Stays -1 when no bean matches, in which case nothing is updated or refreshed.
        int position = -1;

        for (CacheChapterBean bean : mData) {
            if (chapterId.equals(bean.getId())) {
                // A progress of -1 is FAILED and leaves the stored progress unchanged. A value of
                // 100 or above is SUCCEED clamped to 100, and anything else is DOWNLOADING; e.g.
                // 57 stores DOWNLOADING with 57.
                int progress = downloadTask.getProgress();
                if (progress == -1) {
                    bean.setDownloadState(CacheChapterBean.State.FAILED);
                } else if (progress >= 100) {
                    bean.setDownloadState(CacheChapterBean.State.SUCCEED);
                    bean.setDownloadProgress(100);
                } else {
                    bean.setDownloadState(CacheChapterBean.State.DOWNLOADING);
                    bean.setDownloadProgress(progress);
                }
                // The speed is copied for every outcome, including failure and completion.
                bean.setDownloadSpeed(downloadTask.getSpeed());
                position = mData.indexOf(bean);
                break;
            }
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(XBaseViewHolder holder, CacheChapterBean bean) {
        //标题
        holder.setText(R.id.tv_fp_course_item_chapter_cache_title,
                bean.getChapterNoStr() + "   " + bean.getChapterName());
        //总大小
        long vodSize = bean.getVodSize();

        //缓存进度
        TextView tvDownloadSize = holder.getView(R.id.tv_fp_course_item_chapter_cache_download_size);
        // Only paused, downloading and failed rows show the downloaded part against the total.
        // Other states show empty text, yet the view is still made visible below.
        switch (CacheChapterBean.State.value(bean.getDownloadState())) {
            case PAUSED:
            case DOWNLOADING:
            case FAILED:
                // The estimate is percent times 0.01 times the total, cut to whole bytes. For
                // example, 40 percent of 50,000,000 bytes gives 20,000,000, and an estimate of
                // zero or less is shown as 0B over the total.
                long size = (long) (bean.getDownloadProgress() * 0.01 * vodSize);
                if (size <= 0) {
                    tvDownloadSize.setText("0B/" + FileUtils.formatFileSize(bean.getVodSize()));
                } else {
                    tvDownloadSize.setText(FileUtils.formatFileSize(size) + "/" + FileUtils.formatFileSize(bean.getVodSize()));
                }
                break;
            default:
                tvDownloadSize.setText("");
                break;
        }
        tvDownloadSize.setVisibility(View.VISIBLE);
        //缓存速度
        TextView tvDownloadSpeed = holder.getView(R.id.tv_fp_course_item_chapter_cache_speed);
        switch (CacheChapterBean.State.value(bean.getDownloadState())) {
            case DOWNLOADING:
                // The suffix is fixed, so the stored speed must already be in megabytes per second
                // for the label to read correctly.
                tvDownloadSpeed.setText(bean.getDownloadSpeed() + "MB/s");
                tvDownloadSpeed.setVisibility(View.VISIBLE);
                break;
            case PAUSED:
                tvDownloadSpeed.setText(mContext.getString(R.string.fp_ccrphone_chapter_download_pause));
                tvDownloadSpeed.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                tvDownloadSpeed.setText(mContext.getString(R.string.fp_ccrphone_chapter_download_fail));
                tvDownloadSpeed.setVisibility(View.VISIBLE);
                break;
            default:
                tvDownloadSpeed.setVisibility(View.GONE);
                break;
        }
        //进度条
        ProgressBar progressBar = holder.getView(R.id.pb_fp_course_item_chapter_cache);
        // The bar is shown for the same three unfinished states as the size text and takes the
        // stored percent directly.
        switch (CacheChapterBean.State.value(bean.getDownloadState())) {
            case PAUSED:
            case DOWNLOADING:
            case FAILED:
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(bean.getDownloadProgress());
                break;
            default:
                progressBar.setVisibility(View.GONE);
                break;
        }
        //缓存大小
        TextView tvCacheSize = holder.getView(R.id.tv_fp_course_item_chapter_cache_size);
        // Only finished chapters show the total size label.
        switch (CacheChapterBean.State.value(bean.getDownloadState())) {
            case SUCCEED:
                tvCacheSize.setText(String.format(mContext.getString(R.string.fp_ccrphone_chapter_size),
                        FileUtils.formatFileSize(bean.getVodSize())));
                tvCacheSize.setVisibility(View.VISIBLE);
                break;
            default:
                tvCacheSize.setVisibility(View.GONE);
                break;
        }
        //勾选框
        CheckBox checkBox = holder.getView(R.id.cb_fp_course_item_chapter_cache);
        // In edit mode the box mirrors the bean's check flag. Outside edit mode the flag is kept
        // on the bean but the box is hidden.
        if (mIsEditMode) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(bean.isChecked());
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
