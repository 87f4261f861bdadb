/*
 * A button that, once startCountDown is called, runs a 60-second countdown with one tick per
 * second. Each tick sets the text to the alpha_40 white color, turns off clicks and shows the
 * seconds left. The finish callback puts back the get-code label, clickability and the alpha_100
 * white color. Every constructor stores the context and builds the timer, so the null check in
 * startCountDown never fails after construction.
 */
package hik.fp.cloud.baseline.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import hik.fp.cloud.baseline.R;

public class VerfyCodeBttton extends AppCompatButton {

    private VerifyCountDownTimer countDownTimer;

    private Context context;

    public VerfyCodeBttton(Context context) {
        super(context);
        this.context = context;
        initCountDownTimer();
    }

    private void initCountDownTimer() {
        // 60000 ms in total with a 1000 ms interval. onTick shows millisUntilFinished / 1000 with
        // integer division, so 59400 ms left is shown as 59.
        countDownTimer = new VerifyCountDownTimer(60000, 1000);
    }

    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public VerfyCodeBttton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initCountDownTimer();
    }

    public VerfyCodeBttton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initCountDownTimer();
    }

    /**
     * Non-static inner class, so its callbacks can call the enclosing button's setText,
     * setClickable and setTextColor, and can read its stored context.
     */
    class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setText(context.getString(R.string.fp_cloud_get_verfy_code));
            setClickable(true);
            setTextColor(context.getResources().getColor(R.color.fp_cloud_color_alpha_100_white));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setTextColor(context.getResources().getColor(R.color.fp_cloud_color_alpha_40_white));
            setClickable(false);
            setText(String.format(context.getString(R.string.fp_cloud_get_verfy_code_count_down), millisUntilFinished / 1000));
        }
    }
}
