/*
 * Serializable data for one question: its text, options, correct answer and analysis, the last
 * answer given, whether it was right, counters of attempts and errors, and an isAffirm flag. It
 * parallels AnswerBean, but it names the id questionId and the response lastAnswer, and it keeps
 * questionType as an int. The accessors only read and write the fields, and options keeps the
 * given list reference rather than a copy.
 */
package hik.business.fp.cexamphone.data.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {


    private String analysis;//解析
    private String answer;//正确答案
    private int errorTimes;//错误次数
    /**
     * examYear is an Integer and stays null until it is set; the int fields isRight, errorTimes,
     * questionType and times start at 0.
     */
    private Integer examYear;//年份
    private int isRight;//是否正确
    private String lastAnswer;//上一次答案
    private List<OptionsBean> options;//选项
    private String question;//问题
    private String questionId;//问题id
    private int questionType;
    private int times;//回答次数
    /**
     * isAffirm starts false and has package access, so classes in this package can change it
     * without going through setAffirm; the isAffirm/setAffirm pair exposes it as a boolean bean
     * property named affirm.
     */
    boolean isAffirm = false ;//是否确定当前的答案

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    public Integer getExamYear() {
        return examYear;
    }

    public int getIsRight() {
        return isRight;
    }

    public String getLastAnswer() {
        return lastAnswer;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getTimes() {
        return times;
    }

    public boolean isAffirm() {
        return isAffirm;
    }

    public void setAffirm(boolean affirm) {
        isAffirm = affirm;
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

    public void setExamYear(Integer examYear) {
        this.examYear = examYear;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public void setLastAnswer(String lastAnswer) {
        this.lastAnswer = lastAnswer;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
