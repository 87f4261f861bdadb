/*
 * Shows the password clear icon only while the field has text, then calls
 * LoginActivity.updateLoginButton to refresh the button.
 */
package hik.fp.cloud.baseline.account.login;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 密码输入监听：有文字显示删除图标，反之隐藏，然后刷新按钮状态
 */
class PasswordTextWatcher extends BaseTextWatcher {

    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the icon frees its space when the field is empty.
        activity.passwordClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        activity.updateLoginButton();
    }
}
