/*
 * Counts elapsed seconds and shows them as HH:MM:SS in an inflated text view. startTimer posts a
 * TickRunnable after one second, and each tick reposts itself until currentTime reaches totalTime,
 * when it calls onTimeout once. pauseTimer and setCurrentTime remove pending ticks. stopTimer also
 * drops the handler, so startTimer and pauseTimer must not run after it. The fields are
 * package-private so that TickRunnable can read and update them.
 */
package hik.business.fp.cexamphone.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import hik.business.fp.cexamphone.R;
import hik.common.fp.util.ViewFinder;

public class TimerView extends LinearLayout {

    OnTimeListener timeListener;

    TextView timeText;
    Handler handler;
    Runnable tickRunnable = new TickRunnable(this);
    int currentTime;
    /**
     * The default limit is 10000 seconds, shown as 02:46:40 when reached.
     */
    int totalTime =  10000;

    private boolean enabled = true;
    public interface OnTimeListener {
        void onTimeout();
    }

    public TimerView(Context context) {
        super(context);
        initViews();
    }

    public TimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    final String getTimeStr() {
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours above 99 print
        // with more digits.
        int hour = currentTime / 3600;
        int minute = currentTime % 3600 / 60;
        int second = currentTime % 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    public int getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(int currentTime) {
        // Pausing first keeps a pending tick from incrementing the new value. The text only
        // changes at the next tick.
        this.pauseTimer();
        this.currentTime = currentTime;
    }

    public void setEnable(boolean enable) {
        // When false, startTimer does nothing, but a timer that is already running keeps ticking.
        this.enabled = enable;
    }

    public void setOnTimeListener(OnTimeListener listener) {
        this.timeListener = listener;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    private void initViews() {
        // The layout is inflated without a parent and then added as this layout's only child.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fp_cexamphone_view_timer, null);
        this.timeText = ViewFinder.findView(view, R.id.fp_cexamphone_tv_time);
        this.addView(view);
        // The no-argument Handler is bound to the Looper of the constructing thread, normally the
        // UI thread.
        this.handler = new Handler();
    }

    public void stopTimer() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
    }

    public void startTimer() {
        if(enabled) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.tickRunnable, 1000L);
        }
    }

    public void pauseTimer() {
        this.handler.removeCallbacksAndMessages(null);
    }

    private String padTwoDigits(int n) {
        return n <= 9 ? "0" + n : String.valueOf(n);
    }
}
