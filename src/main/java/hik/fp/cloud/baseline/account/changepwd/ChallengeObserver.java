/*
 * Receives the unwrapped challenge reply and hands the CaptchaCode to the presenter's view; the
 * view is also given to the LoadingObserver superclass as its PageStateView.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;
import hik.fp.cloud.baseline.data.model.CaptchaCode;

//********Challenge Loaded Observer********
class ChallengeObserver extends LoadingObserver<CaptchaCode> {

    final ChangePwdPresenter presenter;

    ChallengeObserver(ChangePwdPresenter presenter, Context context, PageStateView stateView) {
        super(context, stateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CaptchaCode response) {

        // When the presenter's view is null the reply is dropped, so the activity keeps its
        // earlier challenge values.
        if (presenter.getView() != null) {
            presenter.getView().onChallengeLoaded(response);
        }
    }
}
