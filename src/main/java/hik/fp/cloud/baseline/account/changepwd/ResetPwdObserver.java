/*
 * Tells the view that a reset-password call succeeded, ignoring the payload; onError is not
 * overridden here, so the superclass handles failures.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class ResetPwdObserver extends ErrorHandleObserver<Object> {

    final ChangePwdPresenter presenter;

    ResetPwdObserver(ChangePwdPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {

        if (presenter.getView() != null) {
            presenter.getView().onResetSuccess();
        }
    }
}
