/*
 * Receives the unwrapped submit result. On success it asks the presenter's view to open the
 * report; errors are left to ErrorHandleObserver.
 */
package hik.business.fp.cexamphone.exam.examcard;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

/**
 * @Description : 提交成功后跳转到报告页面
 */
class SubmitObserver extends ErrorHandleObserver<Object> {
    final ExamCardPresenter presenter;

    SubmitObserver(ExamCardPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        // Skips navigation when the presenter no longer has a view.
        if (presenter.getView() != null) {
            presenter.getView().navigateToReport();
        }
    }
}
