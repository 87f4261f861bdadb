/*
 * Implements the repository by forwarding each call straight to ExamApi with the same argument,
 * adding no caching, retry or transformation; the API's Observable is returned as is.
 */
package hik.business.fp.cexamphone.exam.doexam;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.request.ChapterAnalysisBody;
import hik.business.fp.cexamphone.data.bean.request.ExamStartBody;
import hik.business.fp.cexamphone.data.bean.request.PracticeQuestionsBody;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.data.bean.response.ChapterAnalysisResponse;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.PracticeQuestionsResponse;
import hik.business.fp.cexamphone.data.bean.response.StartExamResponse;

import io.reactivex.Observable;

public class ExamRepositoryImpl implements ExamRepository {
    /**
     * The API handed in by ExamModule.createExamService; every call goes through it.
     */
    private ExamApi api;

    public ExamRepositoryImpl(ExamApi api) {
        this.api = api;
    }

    @Override
    public Observable<CExamBaseBean<PracticeQuestionsResponse>> getPracticeQuestions(PracticeQuestionsBody practiceQuestionsBody) {
        return api.getPracticeQuestions(practiceQuestionsBody);
    }

    @Override
    public Observable<CExamBaseBean<ExamPaperReportResponse>> getExamPaperReport(String paperId) {
        // Forwarded to queryExamPaperReport; the API names differ from the repository names here
        // and for getAnalysis and saveOrSubmit.
        return api.queryExamPaperReport(paperId);
    }

    @Override
    public Observable<CExamBaseBean<ChapterAnalysisResponse>> getChapterAnalysis(ChapterAnalysisBody chapterAnalysisBody) {
        return api.getAnalysis(chapterAnalysisBody);
    }

    @Override
    public Observable<CExamBaseBean> submitExam(SubmitBody submitBody) {
        return api.saveOrSubmit(submitBody);
    }

    @Override
    public Observable<CExamBaseBean<StartExamResponse>> startExam(ExamStartBody examStartBody) {
        return api.startExam(examStartBody);
    }
}
