/*
 * Maps each model call one-to-one onto CloudApi: sendCode and queryUserInfo use the forget
 * endpoints (getForgetMsgCaptcha, verifyForgetCaptcha), while resendCode and verifyCode use the
 * change endpoints (getChangeMsgCaptcha, verifyChangeCaptcha). Nothing is cached or transformed
 * here; unwrapping is left to the presenter.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import io.reactivex.Observable;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.request.MsgCaptchaRequest;
import hik.fp.cloud.baseline.data.model.VerifyRequest;

public class ForgetPwdVerfyRepository implements ForgetPwdVerfyModel {

  private CloudApi dataSource;

  public ForgetPwdVerfyRepository(CloudApi dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public Observable<ApiResponse<VerifyRequest>> queryUserInfo(MsgCaptchaRequest captchaRequest) {
    return dataSource.verifyForgetCaptcha(captchaRequest);
  }

  @Override
  public Observable<ApiResponse> resendCode() {
    return dataSource.getChangeMsgCaptcha();
  }

  @Override
  public Observable<ApiResponse<VerifyRequest>> verifyCode(MsgCaptchaRequest captchaRequest) {
    return dataSource.verifyChangeCaptcha(captchaRequest);
  }

  @Override
  public Observable<ApiResponse> sendCode(String telephone) {
    return dataSource.getForgetMsgCaptcha(telephone);
  }
}
