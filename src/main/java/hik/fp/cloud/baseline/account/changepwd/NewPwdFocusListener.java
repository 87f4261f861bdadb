/*
 * Shows the new-password clear icon only while that field has focus and contains text; losing
 * focus always hides it.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.text.TextUtils;
import android.view.View;

//********NewPwd Focus Listener********
class NewPwdFocusListener implements View.OnFocusChangeListener {

    final ChangePwdActivity activity;

    NewPwdFocusListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Uses the activity's package-private input and icon fields, so both classes must stay
            // in this package.
            if (!TextUtils.isEmpty(activity.newPwdInput.getText().toString())) {
                activity.newPwdClear.setVisibility(View.VISIBLE);
            } else {
                activity.newPwdClear.setVisibility(View.GONE);
            }
        } else {
            activity.newPwdClear.setVisibility(View.GONE);
        }
    }
}
