/*
 * Passes every check or uncheck of the agreement box to the register activity, which is asked to
 * refresh its register button.
 */
package hik.fp.cloud.baseline.account.register;

import android.widget.CompoundButton;

/**
 * 协议勾选监听类
 *
 */
class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

  final RegisterActivity activity;

  AgreementCheckListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // 协议勾选或取消指向
    activity.updateRegisterButton();
  }
}
