package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for GSYVideoPlayer's OrientationOption: rotation thresholds; the stand-in reads none. */
public class OrientationOption {
}
