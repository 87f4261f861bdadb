/*
 * Receives the unwrapped page of exam papers from the presenter's request and passes it to the
 * presenter's current view. The LoadingObserver base is built with the context and view, so
 * loading and error display are left to it.
 */
package hik.business.fp.cexamphone.questionbank.test;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.ExamPagerResponse;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class ExamPagerSubscriber extends LoadingObserver<ExamPagerResponse> {
    final TestListPresenter presenter;

    ExamPagerSubscriber(TestListPresenter presenter, Context context, PageStateView view) {
        super(context, view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ExamPagerResponse pagerResponse) {

        // Skips delivery when the presenter no longer has a view.
        if (presenter.getView() != null) {
            presenter.getView().showExamPapers(pagerResponse);
        }
    }
}
