/*
 * Passes the practice questions loaded for a chapter to the presenter's view, or drops them when
 * getView() returns null.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.PracticeQuestionsResponse;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class PracticeQuestionsObserver extends ErrorHandleObserver<PracticeQuestionsResponse> {

    final ExamPresenter presenter;

    PracticeQuestionsObserver(ExamPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PracticeQuestionsResponse practiceQuestionsResponse) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showPracticeQuestions(practiceQuestionsResponse);
        }
    }
}
