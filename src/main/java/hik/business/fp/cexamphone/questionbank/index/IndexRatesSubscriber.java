/*
 * Receives the unwrapped practice-rate list for the index page and forwards it to the presenter's
 * view; errors are handled by ErrorHandleObserver with the given context.
 */
package hik.business.fp.cexamphone.questionbank.index;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.PracticeRateResponse;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

import java.util.List;

class IndexRatesSubscriber extends ErrorHandleObserver<List<PracticeRateResponse>> {
    final IndexPresenter presenter;

    IndexRatesSubscriber(IndexPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<PracticeRateResponse> rates) {
        // The view is looked up at delivery time, and the result is dropped when the presenter has
        // none.
        if (presenter.getView() != null) {
            presenter.getView().showPracticeRates(rates);
        }
    }
}
