/*
 * Callbacks a report screen implements so its presenter can deliver the paper report, the last
 * report, the next chapter id or an empty state.
 */
package hik.business.fp.cexamphone.exam.report;

import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.LastReportResponse;
import hik.common.fp.basekit.base.PageStateView;

public interface ExamReportView extends PageStateView {
    void showPaperReport(ExamPaperReportResponse examPaperReportResponse);

    void showLastReport(LastReportResponse lastReportResponse);

    void showNextChapter(String nextChapterId);

    void showNoData();
}
