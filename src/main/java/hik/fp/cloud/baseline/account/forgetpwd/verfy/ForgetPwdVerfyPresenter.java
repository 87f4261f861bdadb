/*
 * Turns each of the four model calls into a view callback, each through its own subscriber bound
 * to this presenter.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;
import hik.fp.cloud.baseline.data.entity.request.MsgCaptchaRequest;

public class ForgetPwdVerfyPresenter extends
    BasePresenter<ForgetPwdVerfyModel, ForgetPwdVerfyView> {

  public ForgetPwdVerfyPresenter(ForgetPwdVerfyModel model, ForgetPwdVerfyView view) {
    super(model, view);
  }

  /**
   * The send calls use unwrapDataWithDefault with Object subscribers that ignore the payload; the
   * check calls use unwrapData because their subscribers need the VerifyRequest.
   */
  public void sendCode(String telephone) {
    model.sendCode(telephone)
        .compose(RxTransformers.unwrapDataWithDefault())
        .subscribe(new SendCodeSubscriber(this, context));
  }

  /**
   * Forget-flow check; success reaches onUserInfoLoaded through VerifyUserInfoSubscriber.
   */
  public void queryUserInfo(MsgCaptchaRequest captchaRequest) {
     model.queryUserInfo(captchaRequest)
         .compose(RxTransformers.unwrapData())
         .subscribe(new VerifyUserInfoSubscriber(this, context));
  }

  /**
   * Change-flow resend; success reaches onCodeResent through ResendCodeSubscriber.
   */
  public void resendCode() {
     model.resendCode()
         .compose(RxTransformers.unwrapDataWithDefault())
         .subscribe(new ResendCodeSubscriber(this, context));
  }

  /**
   * Change-flow check; success reaches onVerifySuccess through VerifyCodeSubscriber.
   */
  public void verifyCode(MsgCaptchaRequest captchaRequest) {
      model.verifyCode(captchaRequest)
          .compose(RxTransformers.unwrapData())
          .subscribe(new VerifyCodeSubscriber(this, context));
  }
}
