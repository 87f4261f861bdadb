/*
 * Delivers the start-exam response for a paper template to the presenter's view; nothing happens
 * when getView() returns null.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.StartExamResponse;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class StartExamObserver extends ErrorHandleObserver<StartExamResponse> {
    final ExamPresenter presenter;

    StartExamObserver(ExamPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(StartExamResponse startExamResponse) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showStartExam(startExamResponse);
        }
    }
}
