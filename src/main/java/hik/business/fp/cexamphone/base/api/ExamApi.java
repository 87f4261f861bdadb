package hik.business.fp.cexamphone.base.api;

import h.c.a_2;
import h.c.e_2;
import h.c.l;
import h.c.q;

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

/**
 * Relative paths resolve against the base URL of the Retrofit that ExamApiHolder uses. Each path
 * string must match the server exactly, spelling included.
 */
public interface ExamApi {

    /**
     * 练习接口
     */
    @l("ces/QuestionApp/v1/getAnalysis")
    Observable<CExamBaseBean<ChapterAnalysisResponse>> getAnalysis(@a_2 ChapterAnalysisBody chapterAnalysisBody);

    /**
     * 获取模拟考试试卷
     */
    @l("ces/examPaperApp/v1/queryStuExamPaper")
    Observable<CExamBaseBean<ExamPagerResponse>> queryStuExamPaper(@a_2 ExamPaperBody examPaperBody);

    /**
     * 开始考试
     */
    @l("ces/examPaperApp/v1/start")
    Observable<CExamBaseBean<StartExamResponse>> startExam(@a_2 ExamStartBody examStartBody);

    @l("ces/QuestionApp/v1/getPracticeQuestions")
    Observable<CExamBaseBean<PracticeQuestionsResponse>> getPracticeQuestions(@a_2 PracticeQuestionsBody practiceQuestionsBody);

    /**
     * Raw CExamBaseBean: the payload has no declared type, so callers must cast what they read
     * from it. The same holds for getPracticeStatus and getNextChapterId.
     */
    @l("ces/QuestionApp/v1/saveOrSubmit")
    Observable<CExamBaseBean> saveOrSubmit(@a_2 SubmitBody practiceQuestionsBody);

    @e_2("ces/QuestionApp/v1/getPracticeStatus")
    Observable<CExamBaseBean> getPracticeStatus(@q("chapterId") String chapterId);

    @e_2("ces/examPaperApp/v1/queryExamPaperReport")
    Observable<CExamBaseBean<ExamPaperReportResponse>> queryExamPaperReport(@q("stuExamPaperId") String stuExamPaperId);

    @l("ces/QuestionApp/v1/getPracticeRate")
    Observable<CExamBaseBean<List<PracticeRateResponse>>> getPracticeRate();

    @e_2("ces/QuestionApp/v1/getNextChapterId")
    Observable<CExamBaseBean> getNextChapterId(@q("chapterId") String chapterId);

    @l("ces/QuestionApp/v1/getCoursePracticeRateDetail")
    Observable<CExamBaseBean<List<CoursePracticeRateDetailResponse>>> getCoursePracticeRateDetail();

    @e_2("ces/QuestionApp/v1/getChapterPracticeRateDetail")
    Observable<CExamBaseBean<List<ChapterPracticeRateDetailResponse>>> getChapterPracticeRateDetail(@q("courseId") String courseId);

    /**
     * The Java parameter is named paperId, but the annotation names it examPaperTemplateId.
     */
    @e_2("ces/examPaperApp/v1/querySutExamPaperDetail")
    Observable<CExamBaseBean<ExamPaperDetailResponse>> getExamPaperDetail(@q("examPaperTemplateId") String paperId);

    /**
     * The parameter is named courseId, but the annotation names it chapterId.
     */
    @e_2("ces/QuestionApp/v1/getLastReport")
    Observable<CExamBaseBean<LastReportResponse>> getLastReport(@q("chapterId") String courseId);
}
