package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served here): the one media
 * session of the process. It decodes nothing; a started session's position runs with the clock
 * from the position it was started at, and stops when paused or released.
 */
public class GSYVideoManager implements GSYVideoViewBridge {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private String playUrl;
    private long position;
    /** When the running stretch began (ms), 0 when not playing. */
    private long startedAt;
    private boolean fullscreen;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Leaves the window fullscreen if it is on.
     *
     * @return true when a fullscreen player was closed (the back press is consumed)
     */
    public static boolean backFromWindowFull(Context context) {
        // This only clears a flag, while the library's version also takes the fullscreen player
        // out of the window and shows the small one again.
        if (INSTANCE.fullscreen) {
            INSTANCE.fullscreen = false;
            return true;
        }
        return false;
    }

    public synchronized void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public synchronized void start(String url, long fromMs) {
        playUrl = url;
        position = fromMs;
        startedAt = System.currentTimeMillis();
    }

    public synchronized void pause() {
        position = getCurrentPosition();
        startedAt = 0;
    }

    public synchronized void releaseMediaPlayer() {
        pause();
        playUrl = null;
    }

    public synchronized String getPlayUrl() {
        return playUrl;
    }

    @Override
    public synchronized long getCurrentPosition() {
        return startedAt > 0 ? position + System.currentTimeMillis() - startedAt : position;
    }
}
