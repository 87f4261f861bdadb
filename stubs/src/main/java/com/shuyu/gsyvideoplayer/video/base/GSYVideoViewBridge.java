package com.shuyu.gsyvideoplayer.video.base;

/** Stand-in for GSYVideoPlayer's GSYVideoViewBridge: what a player asks of its media manager. */
public interface GSYVideoViewBridge {
    /** The playing position in ms. */
    long getCurrentPosition();
}
