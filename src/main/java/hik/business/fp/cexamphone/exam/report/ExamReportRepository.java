/*
 * Implements the report model by forwarding each call unchanged to the matching ExamApi method.
 * The next-chapter check maps to the practice-status endpoint. No caching, threading or error
 * handling is added here, so callers choose scheduling and handle failures.
 */
package hik.business.fp.cexamphone.exam.report;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.LastReportResponse;

import io.reactivex.Observable;

/**
 * 考试报告
 */
public class ExamReportRepository implements ExamReportApi {
    private ExamApi apiService;

    public ExamReportRepository(ExamApi api) {
        apiService = api;
    }

    /**
     * The id here is the next chapter's id, passed from showNextChapter through checkNextChapter.
     */
    @Override
    public Observable<CExamBaseBean> checkNextChapter(String id) {
        return apiService.getPracticeStatus(id);
    }

    @Override
    public Observable<CExamBaseBean<ExamPaperReportResponse>> getExamPaperReport(String id) {
        return apiService.queryExamPaperReport(id);
    }

    @Override
    public Observable<CExamBaseBean> getNextChapterId(String id) {
        return apiService.getNextChapterId(id);
    }

    @Override
    public Observable<CExamBaseBean<LastReportResponse>> getLastReport(String id) {
        return apiService.getLastReport(id);
    }
}
