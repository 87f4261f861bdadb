/*
 * Shows the confirm field's clear icon only while that field has focus and contains text; losing
 * focus always hides it.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.text.TextUtils;
import android.view.View;

//********Confirm Pwd Focus Listener********
class ConfirmPwdFocusListener implements View.OnFocusChangeListener {

    final ChangePwdActivity activity;

    ConfirmPwdFocusListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Reads the activity's package-private fields directly, so renaming them in the
            // activity breaks this listener.
            if (!TextUtils.isEmpty(activity.confirmPwdInput.getText().toString())) {
                activity.confirmPwdClear.setVisibility(View.VISIBLE);
            } else {
                activity.confirmPwdClear.setVisibility(View.GONE);
            }
        } else {
            activity.confirmPwdClear.setVisibility(View.GONE);
        }
    }
}
