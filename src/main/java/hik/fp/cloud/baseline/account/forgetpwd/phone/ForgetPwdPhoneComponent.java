/*
 * Declares the single injection entry point for the phone-entry screen, implemented by
 * ForgetPwdPhoneComponentImpl.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

public interface ForgetPwdPhoneComponent {
  void inject(ForgetPwdPhoneActivity activity);
}
