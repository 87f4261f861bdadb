/*
 * Supplies a base activity for a GSYVideoPlayer screen. The subclass provides the player and its
 * option builder; initVideoBuilderMode builds OrientationUtils, wires the fullscreen button and
 * progress listener, then registers this activity for every player callback. Rotation stays off
 * until onPrepared, and then turns on only if isAutoRotateEnabled is true and isAutoRotateDisabled
 * is false. Watch time is counted in spans: onPrepared and onClickResume start one, while onPause,
 * onClickStop, onAutoComplete and onPlayError add its whole seconds to mWatchedSeconds. finish
 * releases the player and the orientation listener.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.res.Configuration;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import hik.business.fp.ccrphone.main.video.HiVideoPlayer;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.basekit.mvp_dagger.IPresenter;
import hik.common.fp.util.FpLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseVideoPlayerActivity<T extends GSYBaseVideoPlayer, P extends IPresenter> extends BaseMVPDaggerActivity<P> implements VideoAllCallBack, GSYVideoProgressListener {
    protected OrientationUtils mOrientationUtils;
    /**
     * Set by onPrepared. Together with mPaused it decides whether configuration changes reach the
     * player.
     */
    protected boolean mPrepared;
    protected boolean mPaused;

    public abstract T getVideoPlayer();

    public abstract GSYVideoOptionBuilder getVideoOptionBuilder();

    /**
     * 本次开始计时的时间（毫秒）
     */
    protected long mResumeTimeMillis;
    /**
     * 观看了多少秒
     */
    protected long mWatchedSeconds;
    /**
     * 进入页面的时间
     */
    protected String mStartTimeText = formatDate(new Date());

    /**
     * initOrientation must run before the callbacks are bound. onPrepared needs mOrientationUtils and
     * throws without it.
     */
    public void initVideoBuilderMode() {
        //外部辅助的旋转，帮助全屏
        initOrientation();

        GSYVideoOptionBuilder builder = getVideoOptionBuilder();
        // The callbacks go on the builder before build applies the options to the player, so the
        // player reports its events here.
        builder.setVideoAllCallBack(this).build(getVideoPlayer());
    }


    public void initOrientation() {
        // The default getOrientationOption returns null; subclasses can override it to pass their
        // own option.
        mOrientationUtils = new OrientationUtils(this, getVideoPlayer(), getOrientationOption());
        //初始不可横屏
        mOrientationUtils.setEnable(false);

        // Registered here so onProgress receives the player's position updates.
        getVideoPlayer().setGSYVideoProgressListener(this);
        if (getVideoPlayer().getFullscreenButton() != null) {
            // After enterFullscreen, subclasses get onFullscreenToggled to react.
            getVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
                enterFullscreen();
                onFullscreenToggled();
            });
        }
    }


    public void onFullscreenToggled() {
    }

    public OrientationOption getOrientationOption() {
        return null;
    }

    /**
     * Needs mOrientationUtils from initOrientation. If the screen is not already landscape
     * (getIsLand not 1), resolveByClick rotates it before the window fullscreen starts.
     */
    public void enterFullscreen() {
        //直接横屏
        if (mOrientationUtils.getIsLand() != 1) {
            mOrientationUtils.resolveByClick();
        }
        getVideoPlayer().startWindowFullscreen(this, shouldShowActionBar(), shouldShowStatusBar());
    }

    public boolean shouldShowStatusBar() {
        return true;
    }

    public boolean shouldShowActionBar() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //如果旋转了就全屏
        super.onConfigurationChanged(newConfig);
        // Forwarded only once playback is prepared and while the activity is in the foreground.
        if (mPrepared && !mPaused) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, mOrientationUtils, shouldShowActionBar(), shouldShowStatusBar());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player returned by getCurrentPlayer.
        getVideoPlayer().getCurrentPlayer().onVideoPause();
        if (mOrientationUtils != null) {
            mOrientationUtils.setIsPause(true);
        }
        mPaused = true;
        // Closes the running timing span so time spent in the background is not counted.
        accumulateWatchTime();
    }

    @Override
    protected void onResume() {
        // mPaused is cleared here, but the timer is not restarted. Timing restarts only through
        // onClickResume or onPrepared.
        super.onResume();
        if (mOrientationUtils != null) {
            mOrientationUtils.setIsPause(false);
        }
        mPaused = false;
    }

    @Override
    public void onBackPressed() {
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        // When backFromWindowFull returns true, the back press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    public void finish() {
        // Releasing happens inside finish, so both the back press path and any other finish call
        // free the player.
        getVideoPlayer().getCurrentPlayer().release();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        super.finish();
    }

    public String formatDate(Date date) {
        // Builds a new formatter on each call, which uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 是否禁用自动旋转
     */
    public boolean isAutoRotateDisabled() {
        return false;
    }

    /**
     * 是否开启自动旋转
     */
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * 启动用时定时器，记录观看用时
     */
    public void startWatchTimer() {
        // Starts a span. A value of 0 means no span is running.
        mResumeTimeMillis = System.currentTimeMillis();
    }

    /**
     * 暂停用时定时器，统计用时
     */
    public void accumulateWatchTime() {
        if (mResumeTimeMillis > 0) {
            // Example: span started at 10000 ms and closed at 12999 ms gives 2999 / 1000 = 2
            // seconds, so fractions are dropped per span. Since the start is then zeroed, a second
            // close, such as onPause after onClickStop, adds nothing.
            mWatchedSeconds += ((System.currentTimeMillis() - mResumeTimeMillis) / 1000);
        }
        mResumeTimeMillis = 0;
    }

    /**
     * 重置用时定时器
     */
    public void resetWatchTimer() {
        // Clears both the total and any running span, so a later close adds nothing until the next
        // start.
        mWatchedSeconds = 0;
        mResumeTimeMillis = 0;
    }


    @Override
    public void onProgress(int secProgress, int secProgressPos, int currentPosition, int duration) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

        FpLog.debug("BaseVideoPlayer", "onClickSeekbar");
    }

    @Override
    public void onAutoComplete(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onAutoComplete");
        accumulateWatchTime();
    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

        FpLog.debug("BaseVideoPlayer", "onClickStartThumb");
    }

    @Override
    public void onStartPrepared(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onStartPrepared");
    }

    @Override
    public void onPlayError(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onPlayError");

        // The error UI is switched only for HiVideoPlayer players.
        if (getVideoPlayer() instanceof HiVideoPlayer) {
            ((HiVideoPlayer) getVideoPlayer()).changeUiToError();
        }
        //统计结束时间
        accumulateWatchTime();
    }

    @Override
    public void onClickStartError(String s, Object... objects) {

        FpLog.debug("BaseVideoPlayer", "onClickStartError");
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onTouchScreenSeekPosition");
    }

    @Override
    public void onPrepared(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onPrepared");

        if (mOrientationUtils == null) {
            // Reaching playback without initVideoBuilderMode or initOrientation fails here with
            // this message.
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        //开始播放了才能旋转和全屏
        mOrientationUtils.setEnable(isAutoRotateEnabled() && !isAutoRotateDisabled());
        mPrepared = true;

        //统计开始时间
        startWatchTimer();
    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

        FpLog.debug("BaseVideoPlayer", "onEnterFullscreen");
    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

        FpLog.debug("BaseVideoPlayer", "onClickStopFullscreen");
    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onClickStartIcon");
    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onClickResumeFullscreen");
    }

    @Override
    public void onClickResume(String s, Object... objects) {
        FpLog.debug("BaseVideoPlayer", "onClickResume");

        //启动观看计时器
        startWatchTimer();
    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

        FpLog.debug("BaseVideoPlayer", "onClickBlank");
    }

    @Override
    public void onClickStop(String s, Object... objects) {

        FpLog.debug("BaseVideoPlayer", "onClickStop");
        // Closes the span that onPrepared or onClickResume opened.
        accumulateWatchTime();
    }
}
