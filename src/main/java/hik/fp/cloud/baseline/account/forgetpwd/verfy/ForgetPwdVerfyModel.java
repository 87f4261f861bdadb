/*
 * Data operations for the code-entry screen: sending and checking codes, each in a forget-flow and
 * a change-flow variant.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import io.reactivex.Observable;

import hik.common.fp.basekit.mvp_dagger.BaseModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.request.MsgCaptchaRequest;
import hik.fp.cloud.baseline.data.model.VerifyRequest;

public interface ForgetPwdVerfyModel extends BaseModel{

  /**
   * 发送验证码
   */
  Observable<ApiResponse> sendCode(String telephone);

  /**
   * 校验验证码的正确性
   */
  Observable<ApiResponse<VerifyRequest>> queryUserInfo(MsgCaptchaRequest captchaRequest);

  /**
   * Takes no phone number; the activity calls it when handleType is not 1.
   */
  Observable<ApiResponse> resendCode();

  /**
   * Change-flow code check, paired with resendCode as queryUserInfo pairs with sendCode.
   */
  Observable<ApiResponse<VerifyRequest>> verifyCode(MsgCaptchaRequest captchaRequest);
}
