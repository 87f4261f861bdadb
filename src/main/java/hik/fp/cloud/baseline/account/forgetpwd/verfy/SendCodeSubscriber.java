/*
 * Handles the forget-flow send result: any emitted value, whose content is ignored, makes the view
 * report the code as sent, unless the presenter has no view.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class SendCodeSubscriber extends ErrorHandleObserver<Object> {

  final ForgetPwdVerfyPresenter presenter;

  SendCodeSubscriber(ForgetPwdVerfyPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    if (presenter.getView() != null) {
      presenter.getView().onCodeSent();
    }
  }
}
