/*
 * Receives the unwrapped result of the activation call and forwards it to the presenter's view,
 * passing the response text when the server returned a string.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

//********用戶激活********
class ActivateObserver extends ErrorHandleObserver<Object> {

    final ChangePwdPresenter presenter;

    ActivateObserver(ChangePwdPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {

        // Nothing is delivered when the view is null, and any payload that is not a String reaches
        // the view as an empty message.
        if (presenter.getView() != null) {
            if (response instanceof String) {
                presenter.getView().onActivateSuccess((String) response);
            } else {
                presenter.getView().onActivateSuccess("");
            }
        }
    }
}
