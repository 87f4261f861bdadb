/*
 * Declares the exam screen's data calls, each returning an Observable of a CExamBaseBean that
 * wraps the response type. The presenter is the caller and ExamRepositoryImpl is the
 * implementation.
 */
package hik.business.fp.cexamphone.exam.doexam;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.request.ChapterAnalysisBody;
import hik.business.fp.cexamphone.data.bean.request.ExamStartBody;
import hik.business.fp.cexamphone.data.bean.request.PracticeQuestionsBody;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.data.bean.response.ChapterAnalysisResponse;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.PracticeQuestionsResponse;
import hik.business.fp.cexamphone.data.bean.response.StartExamResponse;
import hik.common.fp.basekit.mvp_dagger.IModel;

import io.reactivex.Observable;

public interface ExamRepository extends IModel {
    Observable<CExamBaseBean<ChapterAnalysisResponse>> getChapterAnalysis(ChapterAnalysisBody chapterAnalysisBody);

    Observable<CExamBaseBean<StartExamResponse>> startExam(ExamStartBody examStartBody);

    Observable<CExamBaseBean<PracticeQuestionsResponse>> getPracticeQuestions(PracticeQuestionsBody practiceQuestionsBody);

    /**
     * Unlike the others, submit returns the raw CExamBaseBean with no payload type, which is why
     * the presenter subscribes an Object observer.
     */
    Observable<CExamBaseBean> submitExam(SubmitBody submitBody);

    Observable<CExamBaseBean<ExamPaperReportResponse>> getExamPaperReport(String paperId);

}
