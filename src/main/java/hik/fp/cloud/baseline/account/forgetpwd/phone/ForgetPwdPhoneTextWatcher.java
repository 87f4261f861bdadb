/*
 * Toggles the clear icon and enables submit purely from whether this field is empty, without
 * calling back for other fields.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 手机号输入监听：有文字显示删除图标，反之隐藏，然后刷新按钮状态
 */
class ForgetPwdPhoneTextWatcher extends BaseTextWatcher {

    final ForgetPwdPhoneActivity activity;

    ForgetPwdPhoneTextWatcher(ForgetPwdPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.clearIcon.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        // Empty text disables submit, and one character is enough to enable it.
        activity.setSubmitEnabled(!TextUtils.isEmpty(s.toString()));
    }
}
