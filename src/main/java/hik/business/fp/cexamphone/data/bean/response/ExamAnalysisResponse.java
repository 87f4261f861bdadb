/*
 * Holds the analysis of one exam question as a Serializable value object. It has the same fields
 * as ChapterAnalysisResponse plus the question text, and every accessor only reads or stores a
 * field.
 */
package hik.business.fp.cexamphone.data.bean.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a field therefore stops earlier serialized instances from being read back.
 */
public class ExamAnalysisResponse implements Serializable {

    private String analysis;
    private String answer;
    private int errorTimes;
    private int isRight;
    /**
     * question is null until setQuestion is called; the other Strings behave the same way, and the
     * ints start at 0.
     */
    private String question;
    private int questionNo;
    private String stuAnswer;
    private int times;

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    public int getIsRight() {
        return isRight;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public int getTimes() {
        return times;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
