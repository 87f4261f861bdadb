/*
 * Passes the CaptchaCode from the challenge request to the view's onSaltReceived, while
 * LoadingObserver manages the loading state. It does nothing when no view is attached and forwards
 * a null code as is; onSaltReceived then ignores it.
 */
package hik.fp.cloud.baseline.account.login;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;
import hik.fp.cloud.baseline.data.model.CaptchaCode;

class SaltObserver extends LoadingObserver<CaptchaCode> {

    final LoginPresenter presenter;

    SaltObserver(LoginPresenter presenter, Context context, PageStateView view){
        super(context, view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CaptchaCode code) {
        if (presenter.getView() != null){
            presenter.getView().onSaltReceived(code);
        }

    }
}
