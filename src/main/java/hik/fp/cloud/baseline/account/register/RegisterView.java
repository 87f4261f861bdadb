package hik.fp.cloud.baseline.account.register;

import hik.common.fp.basekit.base.PageStateView;

/**
 * Contract指的是注册页面View的接口定义
 *
 */
public interface RegisterView extends PageStateView {

  /**
   * 注册成功
   */
  void onRegisterSucceeded();

  /**
   * 账号校验没有注册
   */
  void onAccountChecked();
}
