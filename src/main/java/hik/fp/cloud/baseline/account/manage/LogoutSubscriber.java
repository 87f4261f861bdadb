/*
 * Treats logout success and failure the same way: onNext and onError both send the view to login,
 * so local login state is cleared even if the server call fails.
 */
package hik.fp.cloud.baseline.account.manage;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

/**
 * 退出登录结果
 */
class LogoutSubscriber extends ErrorHandleObserver<Object> {
    final AccountManagerPresenter presenter;

    LogoutSubscriber(AccountManagerPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        // Navigation is skipped when the presenter no longer returns a view.
        if (presenter.getView() != null) {
            presenter.getView().navigateToLogin();
        }
    }

    @Override
    public void onNext(Object object) {
        if (presenter.getView() != null) {
            presenter.getView().navigateToLogin();
        }
    }
}
