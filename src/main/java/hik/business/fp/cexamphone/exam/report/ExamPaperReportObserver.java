/*
 * Subscriber for the exam paper report. LoadingObserver gets the context and page-state view, and
 * each report received goes to showPaperReport unless the presenter's view is null.
 */
package hik.business.fp.cexamphone.exam.report;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

/**
 * 考试报告
 */
class ExamPaperReportObserver extends LoadingObserver<ExamPaperReportResponse> {
    final ExamReportPresenter presenter;

    ExamPaperReportObserver(ExamReportPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ExamPaperReportResponse paperReport) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showPaperReport(paperReport);
        }
    }
}
