package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served here): the
 * standard player with a cover view and an error state; it renders no video.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected View mThumbImageView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
    }

    /** Shows the error state. */
    protected void changeUiToError() {
        // This only sets the state; the library also switches the views to its error look.
        mCurrentState = CURRENT_STATE_ERROR;
    }
}
