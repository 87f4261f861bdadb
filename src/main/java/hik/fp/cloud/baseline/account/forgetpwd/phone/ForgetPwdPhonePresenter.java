/*
 * Sends the verification-code request for the phone screen and routes success to the view through
 * NavigateToVerifySubscriber.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class ForgetPwdPhonePresenter extends
    BasePresenter<ForgetPwdPhoneModel, ForgetPwdPhoneView> {

  public ForgetPwdPhonePresenter(ForgetPwdPhoneModel model, ForgetPwdPhoneView view) {
    super(model, view);
  }

  /**
   * context comes from BasePresenter and is handed to the subscriber's base class; no result is
   * returned here.
   */
  public void sendVerifyCode(String telephone) {
   model.requestVerifyCode(telephone)
       .compose(RxTransformers.unwrapDataWithDefault())
       .subscribe(new NavigateToVerifySubscriber(this, context));
  }
}
