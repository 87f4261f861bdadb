/*
 * Forwards the exam paper report for the requested paper to the presenter's view; when getView()
 * returns null, the report is dropped without error.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class ExamReportObserver extends ErrorHandleObserver<ExamPaperReportResponse> {
    final ExamPresenter presenter;

    ExamReportObserver(ExamPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ExamPaperReportResponse examPaperReportResponse) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showExamReport(examPaperReportResponse);
        }

    }
}
