/*
 * Serializable record of one question together with a response to it: the question text, its
 * options, the correct answer and analysis, the answer the student gave, and counters of attempts
 * and errors. It holds no logic. Each field is read and written through a plain getter and setter.
 * The options setter stores the given list reference without copying it, so later changes to that
 * list show through this bean.
 */
package hik.business.fp.cexamphone.data.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {

    private String analysis;//解析
    private String answer;//答案
    private int errorTimes;//错误次数
    /**
     * examYear, isExam and isRight are Integer fields and stay null until they are set, while
     * errorTimes, questionNo and times are ints and start at 0.
     */
    private Integer examYear;//考试年份
    private String id;
    private Integer isExam;//是否被抽考
    private Integer isRight;//是否正确
    private List<OptionsBean> options;//答案选项
    private String question;//问题
    private int questionNo;//题目编号
    /**
     * questionType is a String here, whereas QuestionBean keeps it as an int, so values moving
     * between the two beans need converting.
     */
    private String questionType;//题目类型
    private String studentAnswer;//学生答案
    private int times;//回答次数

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

    public String getId() {
        return id;
    }

    public int getIsExam() {
        return isExam;
    }

    public int getIsRight() {
        return isRight;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getStudentAnswer() {
        return studentAnswer;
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

    public void setExamYear(Integer examYear) {
        this.examYear = examYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExam(int isExam) {
        this.isExam = isExam;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
