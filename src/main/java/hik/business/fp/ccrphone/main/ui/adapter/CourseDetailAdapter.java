/*
 * Binds chapters on the course detail page. Each row shows the title, the viewed percent as a done
 * icon or round progress bar, the duration, the last viewing point and a continue badge. The badge
 * appears only for viewed chapters below 100 percent and is made non-clickable, so it does not
 * take taps itself.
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
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.TimeUtils;

/**
 * 课程Adapter
 *
 */
public class CourseDetailAdapter extends XBaseAdapter<ChapterBean> {

    public CourseDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_course_detail_chapter;
    }

    @Override
    protected void convert(XBaseViewHolder holder, ChapterBean bean) {
        //标题
        holder.setText(R.id.tv_fp_course_item_chapter_title,
                bean.getChapterNoStr() + "   " + bean.getChapterName());
        //进度
        int percent = (int) (bean.getViewProcess() * 100d);

        TextView tvProgress = holder.getView(R.id.tv_fp_course_item_chapter_progress);
        RoundProgressBar roundProgressBar = holder.getView(R.id.rpb_fp_course_item_chapter_detail);
        // A value of 100 or more shows the done icon, 1 to 99 shows the round bar, and 0 or less
        // shows neither; the percent text is set in every case.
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
        //上次播放时长
        View ivLastTime = holder.getView(R.id.iv_fp_course_item_chapter_last_time);
        long lastTime = bean.getLastViewPoint();
        // A last point of zero or less hides the label; a positive value is formatted as a
        // duration.
        if (lastTime <= 0) {
            ivLastTime.setVisibility(View.GONE);
        } else {
            ivLastTime.setVisibility(View.VISIBLE);
            holder.setText(R.id.iv_fp_course_item_chapter_last_time,
                    String.format(mContext.getString(R.string.fp_ccrphone_chapter_last_view),
                            TimeUtils.formatDuration(lastTime)));
        }
        //继续学习
        View ivContinue = holder.getView(R.id.iv_fp_course_item_chapter_continue);
        // The badge needs both an unfinished percent and the viewed flag; e.g. a chapter at 100
        // percent with hasView true still hides it.
        if (percent < 100 && bean.isHasView()) {
            ivContinue.setVisibility(View.VISIBLE);
            ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
            builder.setSolidColor(R.color.fp_colorPrimary);
            builder.setAllCornerRadii(20);
            builder.applyTo(ivContinue);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            ivContinue.setVisibility(View.INVISIBLE);
        }
        // Applied on every bind, whether or not the badge is visible.
        ivContinue.setClickable(false);//不可点击
    }

}
