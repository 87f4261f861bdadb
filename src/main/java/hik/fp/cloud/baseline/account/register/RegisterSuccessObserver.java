/*
 * Receives the register result. Each emitted item, whatever its value, triggers
 * onRegisterSucceeded on the presenter's view unless getView returns null. Failures go to
 * ErrorHandleObserver, which is not overridden here.
 */
package hik.fp.cloud.baseline.account.register;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

/**
 * 注册订阅者，用于获取注册返回的结果
 *
 */
class RegisterSuccessObserver extends ErrorHandleObserver<Object> {

  final RegisterPresenter presenter;

  RegisterSuccessObserver(RegisterPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object response) {
    if (presenter.getView() != null) {
      presenter.getView().onRegisterSucceeded();
    }
  }
}
