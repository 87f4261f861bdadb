/*
 * Handles the change-flow resend result: any emitted value, whose content is ignored, makes the
 * view report the code as resent, unless the presenter has no view.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class ResendCodeSubscriber extends ErrorHandleObserver<Object> {

  final ForgetPwdVerfyPresenter presenter;

  ResendCodeSubscriber(ForgetPwdVerfyPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object data) {
    if (presenter.getView() != null) {
      presenter.getView().onCodeResent();
    }
  }
}
