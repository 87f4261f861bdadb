package hik.fp.cloud.baseline.account.signup;

/**
 * 注册页面Component
 *
 */
public interface SignUpComponent {

  /**
   * 注册页面Activity
   * @param signUpActivity
   */
  void inject(SignUpActivity signUpActivity);

}
