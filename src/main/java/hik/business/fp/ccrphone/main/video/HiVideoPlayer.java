/*
 * Course video player that supplies its own layout through getLayoutId and keeps the download
 * button from that layout for callers. mobileNetworkAllowed is static, so one value covers every
 * player in the process and it is not stored anywhere beyond it.
 */
package hik.business.fp.ccrphone.main.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import hik.business.fp.ccrphone.R;

/**
 * 课程播放器：标准播放器加下载按钮
 */
public class HiVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * 是否允许使用移动网络播放（进程内共享）
     */
    public static boolean mobileNetworkAllowed;

    private View mDownloadButton;

    public HiVideoPlayer(Context context) {
        super(context);
    }

    public HiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookup follows super.init, which builds the view from getLayoutId; the field has no
        // initializer, so a value set here during superclass construction is kept. It is null if
        // the layout lacks the id.
        mDownloadButton = findViewById(R.id.iv_fp_course_video_download);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fp_course_video_player;
    }

    public View getDownloadButton() {
        return mDownloadButton;
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }
}
