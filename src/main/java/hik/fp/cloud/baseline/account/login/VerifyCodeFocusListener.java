/*
 * Shows the captcha field's clear icon only while the field has focus and contains text; losing
 * focus always hides it, whatever the text. The field and icon are reached through the activity's
 * package-private members.
 */
package hik.fp.cloud.baseline.account.login;

import android.text.TextUtils;
import android.view.View;

class VerifyCodeFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    VerifyCodeFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.verifyCodeInput.getText().toString())) {
                activity.verifyCodeClear.setVisibility(View.VISIBLE);
            } else {
                activity.verifyCodeClear.setVisibility(View.GONE);
            }
        } else {
            activity.verifyCodeClear.setVisibility(View.GONE);
        }
    }
}
