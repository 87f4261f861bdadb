/*
 * Binds a list of ChapterBean rows for a download dialog and overlays each chapter's download
 * status from a map of CacheChapterBean keyed by chapter id. The map is supplied through
 * setCacheMap and read during convert. setDownloadState and updateProgress change the map entry
 * for a chapter, find that chapter's row in mData and refresh only that row with
 * notifyItemChanged. A chapter with no map entry is drawn as not downloaded, with an empty
 * progress label, and every bind registers clicks on both the progress label and the download
 * icon.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.downloader.DownloadTask;
import hik.business.fp.ccrphone.main.utils.FileUtils;
import hik.business.fp.ccrphone.main.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载缓存对话框（章节adapter）
 *
 */
public class CacheDialogAdapter extends XBaseAdapter<ChapterBean> {

    /**
     * Cache entries keyed by chapter id. The map starts empty, so lookups made before setCacheMap
     * return null and those rows show the download icon.
     */
    private Map<String, CacheChapterBean> mCacheMap = new HashMap<>();

    public CacheDialogAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the field itself, so a caller that changes this map changes what the next bind
     * shows.
     */
    public Map<String, CacheChapterBean> getCacheMap() {
        return mCacheMap;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_course_chapter_play_cache;
    }

    /**
     * Replaces the map reference outright and calls no notify method, so existing rows keep their
     * old look until something rebinds them.
     */
    public void setCacheMap(Map<String, CacheChapterBean> cacheMap) {
        mCacheMap = cacheMap;
    }

    /**
     * 设置下载状态
     *
     * @param chapterId
     */
    public void setDownloadState(String chapterId, CacheChapterBean.State state) {
        // Only chapters already in the map are updated; an unknown id does nothing, not even a
        // refresh.
        CacheChapterBean cacheChapterBean = mCacheMap.get(chapterId);
        if (cacheChapterBean != null) {
            // Stores the enum's raw value; convert turns it back into a state with State.value.
            cacheChapterBean.setDownloadState(state.value);
            // Stays -1 when the chapter is not in the current list, and then no row is refreshed.
            int position = -1;
            for (ChapterBean bean : mData) {
                if (chapterId.equals(bean.getId())) {
                    position = mData.indexOf(bean);
                    break;
                }
            }
            if (position >= 0) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * 更新进度
     *
     * @param chapterId
     * @param downloadTask
     */
    public void updateProgress(String chapterId, DownloadTask downloadTask) {
        CacheChapterBean cacheChapterBean = mCacheMap.get(chapterId);
        if (cacheChapterBean != null) {
            // A progress of -1 marks failure and leaves the stored progress as it was. A value of
            // 100 or more is clamped to 100 and marked succeeded, and anything else counts as
            // downloading; e.g. 42 stores DOWNLOADING with 42, and 130 stores SUCCEED with 100.
            int progress = downloadTask.getProgress();
            if (progress == -1) {
                cacheChapterBean.setDownloadState(CacheChapterBean.State.FAILED);
            } else if (progress >= 100) {
                cacheChapterBean.setDownloadState(CacheChapterBean.State.SUCCEED);
                cacheChapterBean.setDownloadProgress(100);
            } else {
                cacheChapterBean.setDownloadState(CacheChapterBean.State.DOWNLOADING);
                cacheChapterBean.setDownloadProgress(progress);
            }
            int position = -1;
            for (ChapterBean bean : mData) {
                // The row is found by the task's own id rather than chapterId, so the two must be
                // equal for the refresh to reach the right row.
                if (downloadTask.getId().equals(bean.getId())) {
                    position = mData.indexOf(bean);
                    break;
                }
            }
            if (position >= 0) {
                notifyItemChanged(position);
            }
        }
    }

    @Override
    protected void convert(XBaseViewHolder holder, ChapterBean bean) {
        //标题
        holder.setText(R.id.tv_fp_course_item_chapter_title, bean.getChapterNoStr() + "   " + bean.getChapterName());
        //时长、大小
        holder.setText(R.id.iv_fp_course_item_chapter_time,
                String.format(mContext.getString(R.string.fp_ccrphone_chapter_duration),
                        TimeUtils.formatDuration(bean.getVodDuration())));
        holder.setText(R.id.iv_fp_course_item_chapter_size,
                String.format(mContext.getString(R.string.fp_ccrphone_chapter_size),
                        FileUtils.formatFileSize(bean.getVodSize())));
        //下载进度
        TextView tvProgress = holder.getView(R.id.tv_fp_course_item_chapter_cache_progress);
        // Cleared first because rows are recycled and could otherwise keep another chapter's
        // label.
        tvProgress.setText("");
        CacheChapterBean cacheBean = mCacheMap.get(bean.getId());
        if (cacheBean != null) {
            // DOWNLOADING shows the percent inside a formatted string, while PAUSED and FAILED
            // show fixed strings. SUCCEED, UNDOWN and any other state leave the label blank.
            switch (CacheChapterBean.State.value(cacheBean.getDownloadState())) {
                case DOWNLOADING:
                    tvProgress.setText(String.format(mContext.getString(R.string.fp_ccrphone_chapter_downloading),
                            String.valueOf(cacheBean.getDownloadProgress())));
                    break;
                case PAUSED:
                    tvProgress.setText(mContext.getString(R.string.fp_ccrphone_chapter_download_pause));
                    break;
                case FAILED:
                    tvProgress.setText(mContext.getString(R.string.fp_ccrphone_chapter_download_fail));
                    break;
                default:
                    tvProgress.setText("");
                    break;
            }
        } else {
            tvProgress.setText("");
        }
        holder.addOnClickListener(R.id.tv_fp_course_item_chapter_cache_progress);
        //状态
        ImageView ivDownload = holder.getView(R.id.iv_fp_course_item_chapter_download);
        if (cacheBean != null) {
            // SUCCEED shows the downloaded icon and UNDOWN the download icon. Downloading, paused
            // and failed rows hide the icon, so the progress label alone carries their status.
            switch (CacheChapterBean.State.value(cacheBean.getDownloadState())) {
                case SUCCEED:
                    ivDownload.setImageResource(R.mipmap.ic_fp_course_downloaded);
                    ivDownload.setVisibility(View.VISIBLE);
                    break;
                case UNDOWN:
                    ivDownload.setImageResource(R.mipmap.ic_fp_course_video_download_black);
                    ivDownload.setVisibility(View.VISIBLE);
                    break;
                default:
                    ivDownload.setVisibility(View.GONE);
                    break;
            }
        } else {
            // A chapter with no cache entry is drawn the same way as UNDOWN.
            ivDownload.setImageResource(R.mipmap.ic_fp_course_video_download_black);
            ivDownload.setVisibility(View.VISIBLE);
        }
        holder.addOnClickListener(R.id.iv_fp_course_item_chapter_download);
    }
}
