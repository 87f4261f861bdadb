package hik.business.fp.cexamphone.exam.doexam;

import hik.business.fp.cexamphone.data.bean.response.ChapterAnalysisResponse;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.PracticeQuestionsResponse;
import hik.business.fp.cexamphone.data.bean.response.StartExamResponse;
import hik.common.fp.basekit.base.PageStateView;

/**
 * @Description : 做题目界面的View层接口
 */
public interface DoExamView extends PageStateView {

    /**
     * 显示开始考试返回的信息
     *
     * @param response 返回数据
     */
    void showStartExam(StartExamResponse response);

    /**
     * 展示练习题数据
     *
     * @param response 返回数据
     */
    void showPracticeQuestions(PracticeQuestionsResponse response);

    /**
     * 显示章节分析数据
     *
     * @param response 返回数据
     */
    void showChapterAnalysis(ChapterAnalysisResponse response);

    /**
     * 显示考试报告数据
     *
     * @param response 返回数据
     */
    void showExamReport(ExamPaperReportResponse response);

    /**
     * 提交完成
     */
    void showSubmitResult(int submitType);

}
