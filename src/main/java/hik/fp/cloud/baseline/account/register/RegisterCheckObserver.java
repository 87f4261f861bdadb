/*
 * Receives the account-check result. Each emitted item calls onAccountChecked on the presenter's
 * view, and the call is skipped when getView returns null. Errors go to ErrorHandleObserver,
 * because onError is not overridden here.
 */
package hik.fp.cloud.baseline.account.register;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

/**
 * 账号重复校验监听器
 *
 */
class RegisterCheckObserver extends ErrorHandleObserver<Object> {

  final RegisterPresenter presenter;

  RegisterCheckObserver(RegisterPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    if (presenter.getView() != null) {
      presenter.getView().onAccountChecked();
    }
  }
}
