/*
 * Turns each screen action into a request body, sends it through the repository and subscribes an
 * observer that forwards the unwrapped result to the view. Each load method has its own observer
 * class. The calls share no state, so they are independent of one another and results arrive
 * whenever each request completes.
 */
package hik.business.fp.cexamphone.exam.doexam;

import hik.business.fp.cexamphone.data.bean.request.ChapterAnalysisBody;
import hik.business.fp.cexamphone.data.bean.request.ExamStartBody;
import hik.business.fp.cexamphone.data.bean.request.PracticeQuestionsBody;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class ExamPresenter extends BasePresenter<ExamRepository, DoExamView> {

    public ExamPresenter(ExamRepository model, DoExamView view) {
        super(model, view);
    }

    /***
     * analysis
     */
    public void loadChapterAnalysis(String chapterId, String courseId, String questionId, String answer) {
        ChapterAnalysisBody chapterAnalysisBody = new ChapterAnalysisBody();
        chapterAnalysisBody.setChapterId(chapterId);
        chapterAnalysisBody.setCourseId(courseId);
        chapterAnalysisBody.setAnswer(answer);
        chapterAnalysisBody.setQuestionId(questionId);
        this.model.getChapterAnalysis(chapterAnalysisBody).compose(RxTransformers.unwrapData()).subscribe(new ChapterAnalysisObserver(this, this.context));
    }

    /***
     * examStart
     */
    public void startExam(String templateId) {
        ExamStartBody examStartBody = new ExamStartBody();
        examStartBody.setExamPaperTemplateId(templateId);
        // Asks for the first page with a page size of 1000 questions.
        examStartBody.setPageNo(1);
        examStartBody.setPageSize(1000);
        this.model.startExam(examStartBody).compose(RxTransformers.unwrapData()).subscribe(new StartExamObserver(this, this.context));
    }

    /***
     * practice
     */
    public void loadPracticeQuestions(String chapterId, int isAnalysis) {
        PracticeQuestionsBody practiceQuestionsBody = new PracticeQuestionsBody();
        practiceQuestionsBody.setChapterId(chapterId);
        // isAnalysis is passed through unchanged as an int flag; paging is again the first page
        // with size 1000.
        practiceQuestionsBody.setIsAnalysis(isAnalysis);
        practiceQuestionsBody.setPageNo(1);
        practiceQuestionsBody.setPageSize(1000);
        this.model.getPracticeQuestions(practiceQuestionsBody).compose(RxTransformers.unwrapData()).subscribe(new PracticeQuestionsObserver(this, this.context));
    }

    /***
     * result
     */
    public void loadExamReport(String paperId) {
        this.model.getExamPaperReport(paperId).compose(RxTransformers.unwrapData()).subscribe(new ExamReportObserver(this, this.context));
    }

    /***
     * save or sub
     */
    public void submitExam(SubmitBody submitBody) {
        // Submit uses unwrapDataWithDefault and an Object observer because the repository returns
        // an untyped CExamBaseBean; the body goes to the observer so the view learns which submit
        // type finished.
        this.model.submitExam(submitBody).compose(RxTransformers.unwrapDataWithDefault()).subscribe(new SubmitObserver(this, this.context, submitBody));
    }
}
