/*
 * Turns the string result of StringResultPresenter.checkCode into showResultMessage calls: true
 * with the returned text on success, and false with an empty string on failure.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class ResultStringSubscriber extends ErrorHandleObserver<String> {
    final StringResultPresenter presenter;

    ResultStringSubscriber(StringResultPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String result) {
        if (presenter.getView() != null) {
            presenter.getView().showResultMessage(true, result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base ErrorHandleObserver handling runs before the view hears of the failure.
        super.onError(e);
        if (presenter.getView() != null) {
            presenter.getView().showResultMessage(false, "");
        }
    }
}
