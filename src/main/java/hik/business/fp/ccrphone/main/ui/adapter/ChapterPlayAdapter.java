/*
 * Lists chapters in the player's side episode picker. Each row shows the chapter's viewed percent
 * as a done icon, a round progress bar or neither, along with its duration and a marker on the
 * chapter now playing. The playing id is set in the constructor and can be changed with
 * setPlayChapter, which does not refresh any rows itself.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.ui.widget.RoundProgressBar;
import hik.business.fp.ccrphone.main.utils.TimeUtils;

/**
 * 播放器侧滑选集
 *
 */
public class ChapterPlayAdapter extends XBaseAdapter<ChapterBean> {
    /**
     * Compared with each chapter's id in convert; it holds the empty string until the constructor
     * sets it.
     */
    private String mPlayChapterId = "";

    public ChapterPlayAdapter(Context context, String playChapterId) {
        super(context);
        setPlayChapter(playChapterId);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_course_chapter_play;
    }

    /**
     * 设置正在播放的id
     *
     * @param playChapterId
     */
    public void setPlayChapter(String playChapterId) {
        // A null id hides the playing marker on every row, because equals(null) is false.
        mPlayChapterId = playChapterId;
    }

    @Override
    protected void convert(XBaseViewHolder holder, ChapterBean bean) {
        //标题
        holder.setText(R.id.tv_fp_course_item_chapter_title, bean.getChapterNoStr() + "   " + bean.getChapterName());
        //进度
        int percent = (int) (bean.getViewProcess() * 100d);

        TextView tvProgress = holder.getView(R.id.tv_fp_course_item_chapter_progress);
        RoundProgressBar roundProgressBar = holder.getView(R.id.rpb_fp_course_item_chapter_detail);
        if (percent >= 100) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_fp_course_done);
            //0,0左上角坐标，  getMinimumWidth(), getMinimumHeight()右下角坐标
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvProgress.setCompoundDrawables(drawable, null, null, null);
            roundProgressBar.setVisibility(View.GONE);
        } else {
            // Cleared so that a recycled row does not keep the done icon.
            tvProgress.setCompoundDrawables(null, null, null, null);
            if (percent <= 0) {
                roundProgressBar.setVisibility(View.GONE);
            } else {
                roundProgressBar.setVisibility(View.VISIBLE);
                roundProgressBar.setProgress(percent);
            }

        }
        tvProgress.setText(percent + "%");
        //时长
        holder.setText(R.id.iv_fp_course_item_chapter_time,
                String.format(mContext.getString(R.string.fp_ccrphone_chapter_duration),
                        TimeUtils.formatDuration(bean.getVodDuration())));
        //播放中
        holder.setVisible(R.id.iv_fp_course_item_chapter_playing, bean.getId().equals(mPlayChapterId));

    }
}
