package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's progress listener: buffered percent, played percent, position and duration (ms). */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
