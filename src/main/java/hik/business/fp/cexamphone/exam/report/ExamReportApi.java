/*
 * Model contract the presenter uses for its four report-screen requests. Each returns an RxJava
 * Observable of a CExamBaseBean wrapper, and ExamReportRepository implements it over ExamApi.
 */
package hik.business.fp.cexamphone.exam.report;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.LastReportResponse;
import hik.common.fp.basekit.mvp_dagger.MvpModel;

import io.reactivex.Observable;

/**
 * checkNextChapter and getNextChapterId return untyped wrappers. The report calls carry typed
 * payloads.
 */
public interface ExamReportApi extends MvpModel {
    /**
     * Its result is read by NextChapterConsumer only for the response code.
     */
    Observable<CExamBaseBean> checkNextChapter(String id);

    Observable<CExamBaseBean<ExamPaperReportResponse>> getExamPaperReport(String id);

    Observable<CExamBaseBean> getNextChapterId(String chapterId);

    Observable<CExamBaseBean<LastReportResponse>> getLastReport(String id);
}
