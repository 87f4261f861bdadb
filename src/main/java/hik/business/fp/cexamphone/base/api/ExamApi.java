/*
 * Declares the exam backend's endpoints as a Retrofit interface, with relative paths resolved
 * against the base URL of the Retrofit instance that creates it. Each method returns an RxJava
 * Observable that emits the server reply wrapped in CExamBaseBean. QuestionApp paths serve chapter
 * practice, and examPaperApp paths serve mock exam papers. Most POST methods send a request object
 * as the body, and each GET method passes one id as a query parameter.
 */
package hik.business.fp.cexamphone.base.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.request.ChapterAnalysisBody;
import hik.business.fp.cexamphone.data.bean.request.ExamPaperBody;
import hik.business.fp.cexamphone.data.bean.request.ExamStartBody;
import hik.business.fp.cexamphone.data.bean.request.PracticeQuestionsBody;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.data.bean.response.ChapterAnalysisResponse;
import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.ExamPagerResponse;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.LastReportResponse;
import hik.business.fp.cexamphone.data.bean.response.PracticeQuestionsResponse;
import hik.business.fp.cexamphone.data.bean.response.PracticeRateResponse;
import hik.business.fp.cexamphone.data.bean.response.StartExamResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ExamApi {

    /**
     * 练习接口
     */
    @POST("ces/QuestionApp/v1/getAnalysis")
    Observable<CExamBaseBean<ChapterAnalysisResponse>> getAnalysis(@Body ChapterAnalysisBody chapterAnalysisBody);

    /**
     * 获取模拟考试试卷
     */
    @POST("ces/examPaperApp/v1/queryStuExamPaper")
    Observable<CExamBaseBean<ExamPagerResponse>> queryStuExamPaper(@Body ExamPaperBody examPaperBody);

    /**
     * 开始考试
     */
    @POST("ces/examPaperApp/v1/start")
    Observable<CExamBaseBean<StartExamResponse>> startExam(@Body ExamStartBody examStartBody);

    /**
     * Posts the question selection in the body and receives the questions typed as
     * PracticeQuestionsResponse.
     */
    @POST("ces/QuestionApp/v1/getPracticeQuestions")
    Observable<CExamBaseBean<PracticeQuestionsResponse>> getPracticeQuestions(@Body PracticeQuestionsBody practiceQuestionsBody);

    /**
     * Uses the raw CExamBaseBean, so any payload arrives untyped and callers can rely only on the
     * wrapper's own fields.
     */
    @POST("ces/QuestionApp/v1/saveOrSubmit")
    Observable<CExamBaseBean> saveOrSubmit(@Body SubmitBody submitBody);

    /**
     * Also raw, so callers must read or cast the chapter status from the payload themselves.
     */
    @GET("ces/QuestionApp/v1/getPracticeStatus")
    Observable<CExamBaseBean> getPracticeStatus(@Query("chapterId") String chapterId);

    /**
     * Takes the id of one student exam paper as the stuExamPaperId query parameter.
     */
    @GET("ces/examPaperApp/v1/queryExamPaperReport")
    Observable<CExamBaseBean<ExamPaperReportResponse>> queryExamPaperReport(@Query("stuExamPaperId") String stuExamPaperId);

    /**
     * A POST with no body or parameters whose reply is a list, which may be empty.
     */
    @POST("ces/QuestionApp/v1/getPracticeRate")
    Observable<CExamBaseBean<List<PracticeRateResponse>>> getPracticeRate();

    /**
     * Also raw, so the caller must pull the next chapter's id out of the untyped payload.
     */
    @GET("ces/QuestionApp/v1/getNextChapterId")
    Observable<CExamBaseBean> getNextChapterId(@Query("chapterId") String chapterId);

    /**
     * Like getPracticeRate, a POST with no body that returns a list, here of per-course details.
     */
    @POST("ces/QuestionApp/v1/getCoursePracticeRateDetail")
    Observable<CExamBaseBean<List<CoursePracticeRateDetailResponse>>> getCoursePracticeRateDetail();

    /**
     * Narrows the rate details to one course, passed as courseId.
     */
    @GET("ces/QuestionApp/v1/getChapterPracticeRateDetail")
    Observable<CExamBaseBean<List<ChapterPracticeRateDetailResponse>>> getChapterPracticeRateDetail(@Query("courseId") String courseId);

    /**
     * The Java parameter is named templateId, and the annotation names it examPaperTemplateId.
     */
    @GET("ces/examPaperApp/v1/querySutExamPaperDetail")
    Observable<CExamBaseBean<ExamPaperDetailResponse>> getExamPaperDetail(@Query("examPaperTemplateId") String templateId);

    /**
     * The parameter is named chapterId, as the annotation names it.
     */
    @GET("ces/QuestionApp/v1/getLastReport")
    Observable<CExamBaseBean<LastReportResponse>> getLastReport(@Query("chapterId") String chapterId);
}
