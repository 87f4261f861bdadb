/*
 * Subscriber for the latest practice report. LoadingObserver gets the context and page-state view,
 * and each report goes to showLastReport while the presenter still has a view.
 */
package hik.business.fp.cexamphone.exam.report;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.LastReportResponse;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

/**
 * 最近考试报告
 */
class LastReportObserver extends LoadingObserver<LastReportResponse> {
    final ExamReportPresenter presenter;

    LastReportObserver(ExamReportPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LastReportResponse report) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showLastReport(report);
        }
    }
}
