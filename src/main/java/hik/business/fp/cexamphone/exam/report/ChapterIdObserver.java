package hik.business.fp.cexamphone.exam.report;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

/**
 * 获取chapterid
 */
class ChapterIdObserver extends ErrorHandleObserver<Object> {
    /**
     * Delivers the next chapter id from recordExamStart.
     */
    final ExamReportPresenter presenter;

    ChapterIdObserver(ExamReportPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        if (this.presenter.getView() != null) {
            // Any payload that is not a String becomes null, which makes the activity show the
            // exam-style actions.
            if (o instanceof String) {
                this.presenter.getView().showMessage2((String) o);
            } else {
                this.presenter.getView().showMessage2(null);
            }
        }
    }
}
