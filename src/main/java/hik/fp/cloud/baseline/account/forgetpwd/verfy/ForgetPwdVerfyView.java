/*
 * Callbacks that the code-entry presenter's subscribers call on success.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import hik.common.fp.basekit.base.PageStateView;
import hik.fp.cloud.baseline.data.model.VerifyRequest;

public interface ForgetPwdVerfyView extends PageStateView {

  /**
   * 验证码校验成功
   */
  void onVerifySuccess(VerifyRequest verifyResult);

  /**
   * 重新发送验证码成功
   */
  void onCodeResent();

  /**
   * 发送验证码成功
   */
  void onCodeSent();

  /**
   * Called after the forget-flow check succeeds, with the server's VerifyRequest.
   */
  void onUserInfoLoaded(VerifyRequest verifyResult);
}
