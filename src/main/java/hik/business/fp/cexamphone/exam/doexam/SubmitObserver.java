/*
 * Reports a finished save or submit to the view, when getView() is non-null, using the submit type
 * of the body that was sent and ignoring the response value itself.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class SubmitObserver extends ErrorHandleObserver<Object> {
    final ExamPresenter presenter;
    final SubmitBody submitBody;

    SubmitObserver(ExamPresenter presenter, Context context, SubmitBody submitBody) {
        super(context);
        this.presenter = presenter;
        this.submitBody = submitBody;
    }

    @Override
    public void onNext(Object result) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showSubmitResult(this.submitBody.getSubmitType());
        }
    }
}
