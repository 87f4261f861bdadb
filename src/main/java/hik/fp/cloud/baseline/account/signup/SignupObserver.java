/*
 * Receives the user info loaded by SignupPresenter.fetchData and passes it to the presenter's
 * view; errors are handled by the ErrorHandleObserver base, which is built with the given context.
 */
package hik.fp.cloud.baseline.account.signup;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;
import hik.fp.cloud.baseline.data.entity.UserInfo;

class SignupObserver extends ErrorHandleObserver<UserInfo> {

    final SignupPresenter presenter;

    SignupObserver(SignupPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserInfo userInfo) {
        // The view is checked first, so a result that arrives after the view is gone is dropped.
        if (presenter.getView() != null) {
            presenter.getView().fillUserInfo(userInfo);
        }
    }
}
