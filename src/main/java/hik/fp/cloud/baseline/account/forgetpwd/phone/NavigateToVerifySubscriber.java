/*
 * Receives the send-code result and, ignoring its payload, tells the view to open the verify
 * screen.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class NavigateToVerifySubscriber extends ErrorHandleObserver<Object> {

  final ForgetPwdPhonePresenter presenter;

  NavigateToVerifySubscriber(ForgetPwdPhonePresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    // Navigation is skipped when the presenter no longer has a view.
    if(presenter.getView() != null) {
      presenter.getView().navigateToVerify();
    }
  }
}
