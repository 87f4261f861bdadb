/*
 * Receives the unwrapped exam paper detail and hands it to the start-exam view; the
 * LoadingObserver base, built from the context and state view, handles loading and error display.
 */
package hik.business.fp.cexamphone.exam.start;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.ExamPaperDetailResponse;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class ExamPaperSubscriber extends LoadingObserver<ExamPaperDetailResponse> {
    final StartExamPresenter presenter;

    ExamPaperSubscriber(StartExamPresenter presenter, Context context, PageStateView stateView) {
        super(context, stateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ExamPaperDetailResponse examPaperDetailResponse) {

        // The presenter may no longer have a view when the response arrives, so delivery is
        // skipped when getView returns null.
        if (presenter.getView() != null) {
            presenter.getView().showExamDetail(examPaperDetailResponse);
        }

    }

}
