/*
 * Fills PayActivity's seven view fields from the root view by id and fails at once if any is
 * missing or has the wrong type. On unbind all seven fields are set back to null. A second unbind
 * throws, because the target reference is cleared on the first.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

//PayActivity类的视图操作类
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;
        // The root and the pay-method area are kept as plain View, so only their presence is
        // checked.
        target.mFlRoot = Utils.findRequiredView(source, R.id.fl_fp_order_pay_root, "field 'mFlRoot'");
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_fp_order_pay_subject, "field 'mTvSubject'", TextView.class);
        target.mTvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_fp_order_pay_tradeNo, "field 'mTvTradeNo'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_fp_order_pay_date, "field 'mTvDate'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_fp_order_pay_price, "field 'mTvPrice'", TextView.class);
        target.mLlPayMethod = Utils.findRequiredView(source, R.id.ll_fp_order_pay_method, "field 'mLlPayMethod'");
        // This button gets its click listener in PayActivity.initViews, so it must be bound before
        // that runs.
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_fp_order_pay_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFlRoot = null;
        target.mTvSubject = null;
        target.mTvTradeNo = null;
        target.mTvDate = null;
        target.mTvPrice = null;
        target.mLlPayMethod = null;
        target.mBtnSubmit = null;
    }
}
