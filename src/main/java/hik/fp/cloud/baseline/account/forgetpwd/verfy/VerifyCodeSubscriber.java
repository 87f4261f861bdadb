/*
 * Delivers the change-flow check result to the view as a VerifyRequest, which
 * ForgetPwdVerfyActivity forwards to ChangePwdActivity; nothing happens if the presenter has no
 * view.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;
import hik.fp.cloud.baseline.data.model.VerifyRequest;

class VerifyCodeSubscriber extends ErrorHandleObserver<VerifyRequest> {

  final ForgetPwdVerfyPresenter presenter;

  VerifyCodeSubscriber(ForgetPwdVerfyPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(VerifyRequest verifyResult) {
     if(presenter.getView() != null) {
       presenter.getView().onVerifySuccess(verifyResult);
     }
  }
}
