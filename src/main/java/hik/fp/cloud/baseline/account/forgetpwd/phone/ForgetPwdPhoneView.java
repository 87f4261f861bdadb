/*
 * Contract the phone presenter uses to move the user on once a code has been sent.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import hik.common.fp.basekit.base.PageStateView;

public interface ForgetPwdPhoneView extends PageStateView {
  void navigateToVerify();
}
