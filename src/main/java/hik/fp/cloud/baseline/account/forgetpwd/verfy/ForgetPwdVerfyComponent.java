/*
 * Declares the injection entry point for the code-entry screen, implemented by
 * ForgetPwdVerfyComponentImpl.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

public interface ForgetPwdVerfyComponent {
  void inject(ForgetPwdVerfyActivity activity);
}
