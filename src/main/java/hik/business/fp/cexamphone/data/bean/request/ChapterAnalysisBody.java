/*
 * Request body for checking one answer: the four string fields start null and are set one by one
 * through setters, and being Serializable lets the whole object travel in a Bundle or Intent.
 */
package hik.business.fp.cexamphone.data.bean.request;

import java.io.Serializable;

/**
 * 检查答案请求：章节、科目、题目和作答
 */
public class ChapterAnalysisBody implements Serializable {

    private String chapterId;
    private String courseId;
    private String questionId;
    private String answer;

    public String getChapterId() {
        return chapterId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
