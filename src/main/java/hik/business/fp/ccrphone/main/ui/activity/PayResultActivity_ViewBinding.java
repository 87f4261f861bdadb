/*
 * Binds PayResultActivity's five view fields by id and attaches a click listener that forwards
 * taps on the result button to onViewClick. The button view is also kept here, so unbind can
 * remove that listener after clearing the activity's fields.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

//PayResultActivity类的视图操作类
public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    /**
     * Held only so unbind can remove the listener, since target.mBtnResult is set to null before
     * that step.
     */
    private View btnResultView;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;
        target.mIvTipResult = Utils.findRequiredViewAsType(source, R.id.iv_fp_pay_result_tip, "field 'mIvTipResult'", ImageView.class);
        target.mPbTipLoading = Utils.findRequiredView(source, R.id.pb_fp_pay_result_tipLoading, "field 'mPbTipLoading'");
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_fp_pay_result, "field 'mTvResult'", TextView.class);
        // Looked up as a plain View first, so one reference serves both the cast field and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.btn_fp_pay_result, "field 'mBtnResult' and method 'onViewClick'");
        target.mBtnResult = Utils.castView(view, R.id.btn_fp_pay_result, "field 'mBtnResult'", Button.class);
        btnResultView = view;
        // The listener holds this binding and the activity; removing it on unbind drops those
        // references from the view.
        view.setOnClickListener(new PayResultClickListener(this, target));
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_fp_pay_result_phone, "field 'mTvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvTipResult = null;
        target.mPbTipLoading = null;
        target.mTvResult = null;
        target.mBtnResult = null;
        target.mTvPhone = null;

        btnResultView.setOnClickListener(null);
        btnResultView = null;
    }
}
