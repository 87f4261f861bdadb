/*
 * Shows the name field's clear icon only while the field has focus and contains text; losing focus
 * always hides it. The field and icon are read through the activity's package-private members.
 */
package hik.fp.cloud.baseline.account.login;

import android.text.TextUtils;
import android.view.View;

class NameFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    NameFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.nameInput.getText().toString())) {
                activity.nameClear.setVisibility(View.VISIBLE);
            } else {
                activity.nameClear.setVisibility(View.GONE);
            }
        } else {
            activity.nameClear.setVisibility(View.GONE);
        }
    }
}
