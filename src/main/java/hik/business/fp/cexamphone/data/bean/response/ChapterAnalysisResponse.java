/*
 * Holds the analysis of one chapter question as a Serializable value object: the analysis text,
 * the reference answer, the student's answer and three int counters. Each accessor reads or stores
 * one field, with no checks or conversion.
 */
package hik.business.fp.cexamphone.data.bean.response;

import java.io.Serializable;

public class ChapterAnalysisResponse  implements Serializable {

    private String analysis;
    private String answer;
    private int errorTimes;
    /**
     * isRight is an int rather than a boolean, so whatever number is set passes through unchanged.
     * Before any setter runs, every int field here reads 0 and every String field reads null.
     */
    private int isRight;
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
