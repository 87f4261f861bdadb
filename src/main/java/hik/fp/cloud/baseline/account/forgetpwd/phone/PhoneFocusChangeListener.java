/*
 * Shows the phone field's clear icon only while the field has focus and holds text; losing focus
 * always hides it.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import android.text.TextUtils;
import android.view.View;

class PhoneFocusChangeListener implements View.OnFocusChangeListener {

  final ForgetPwdPhoneActivity activity;

  PhoneFocusChangeListener(ForgetPwdPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      // For example, focusing a field holding "138" shows the icon, while focusing an empty field
      // hides it.
      if (!TextUtils.isEmpty(activity.telEditText.getText().toString())) {
        activity.clearIcon.setVisibility(View.VISIBLE);
      } else {
        activity.clearIcon.setVisibility(View.GONE);
      }
    } else {
      activity.clearIcon.setVisibility(View.GONE);
    }
  }
}
