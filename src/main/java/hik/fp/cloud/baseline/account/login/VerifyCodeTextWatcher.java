/*
 * Shows the verification-code clear icon only while the field has text, then calls
 * LoginActivity.updateLoginButton to refresh the button.
 */
package hik.fp.cloud.baseline.account.login;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 验证码输入监听：有文字显示删除图标，反之隐藏，然后刷新按钮状态
 */
class VerifyCodeTextWatcher extends BaseTextWatcher {

    final LoginActivity activity;

    VerifyCodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the icon frees its space when the field is empty.
        activity.verifyCodeClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        activity.updateLoginButton();
    }
}
