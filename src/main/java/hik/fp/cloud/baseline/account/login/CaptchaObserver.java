/*
 * Forwards a received captcha image to the login view, but only while the presenter still has a
 * view attached. Error handling comes from ErrorHandleObserver. It receives the CaptchaImage
 * itself, not the ApiResponse wrapper that LoginResultObserver gets.
 */
package hik.fp.cloud.baseline.account.login;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;
import hik.fp.cloud.baseline.data.model.CaptchaImage;

class CaptchaObserver extends ErrorHandleObserver<CaptchaImage> {

    final LoginPresenter presenter;

    CaptchaObserver(LoginPresenter presenter, Context context){
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CaptchaImage captcha) {

        if (presenter.getView() != null){
            presenter.getView().onCaptchaReceived(captcha);
        }

    }
}
