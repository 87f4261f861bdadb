package hik.fp.cloud.baseline.account.register;

/**
 * 注册页面Component
 *
 */
public interface RegisterComponent {

  /**
   * 注册页面Activity
   * @param registerActivity
   */
  void inject(RegisterActivity registerActivity);

}
