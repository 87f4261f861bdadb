/*
 * Drives a TextView used as a verification-code button through a countdown. Each tick disables it,
 * shows the remaining seconds and fades its color; finish restores the label, color and
 * clickability.
 */
package hik.fp.cloud.baseline.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import hik.fp.cloud.baseline.R;

public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        this.textView.setText("获取验证码");
        this.textView.setClickable(true);
        this.textView.setTextColor(this.textView.getContext().getResources().getColor(R.color.fp_cloud_color_2196F3));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.textView.setClickable(false);
        // Integer division truncates, so 59,600 ms left shows 59s.
        this.textView.setText("获取验证码(" + (millisUntilFinished / 1000) + "s)");
        this.textView.setTextColor(this.textView.getContext().getResources().getColor(R.color.fp_cloud_color_alpha_40_2196F3));
    }
}
