/*
 * Carries the figures returned once an exam is handed in: cost time, pass score, total score, and
 * right and wrong counts, all as ints. It also holds three lists of per-question answer records.
 * The records use three static nested classes, AnswerVoBean, MultipleChoiceAnswerVoBean and
 * SingleChoiceAnswerVoBean, which share one shape: answer text, an isRight int, a String
 * questionId and an int questionNo. Nothing is computed; every accessor reads or stores one field.
 */
package hik.business.fp.cexamphone.data.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * @describe : 考试提交后的详情
 */
public class ExamSubmitResponse implements Serializable {

    /**
     * All five scalars are ints, unlike the String costTime and float scores of
     * ExamPaperReportResponse, so a fractional score such as 72.5 cannot be held here.
     */
    private int costTime;
    private int passScore;
    private int rightNum;
    private int totalScore;
    private int wrongNum;
    /**
     * Each list field is stored and returned as the same reference, and is null until its setter
     * runs.
     */
    private List<AnswerVoBean> answerVo;
    private List<MultipleChoiceAnswerVoBean> multipleChoiceAnswerVo;
    private List<SingleChoiceAnswerVoBean> singleChoiceAnswerVo;

    public List<AnswerVoBean> getAnswerVo() {
        return answerVo;
    }

    public int getCostTime() {
        return costTime;
    }

    public List<MultipleChoiceAnswerVoBean> getMultipleChoiceAnswerVo() {
        return multipleChoiceAnswerVo;
    }

    public int getPassScore() {
        return passScore;
    }

    public int getRightNum() {
        return rightNum;
    }

    public List<SingleChoiceAnswerVoBean> getSingleChoiceAnswerVo() {
        return singleChoiceAnswerVo;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setAnswerVo(List<AnswerVoBean> answerVo) {
        this.answerVo = answerVo;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public void setMultipleChoiceAnswerVo(List<MultipleChoiceAnswerVoBean> multipleChoiceAnswerVo) {
        this.multipleChoiceAnswerVo = multipleChoiceAnswerVo;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setSingleChoiceAnswerVo(List<SingleChoiceAnswerVoBean> singleChoiceAnswerVo) {
        this.singleChoiceAnswerVo = singleChoiceAnswerVo;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    /**
     * AnswerVoBean and the two beans after it have identical fields and accessors but are distinct
     * types. A list of one cannot be assigned to a field typed on another, so moving records
     * between them means copying all four fields.
     */
    public static class AnswerVoBean {

        private String answer;
        /**
         * isRight is an int, so an unset record reads 0; the class attaches no meaning to any
         * particular value.
         */
        private int isRight;
        /**
         * questionId is a String while questionNo is an int, so a question is keyed two ways, and
         * the two keys are never checked against each other.
         */
        private String questionId;
        private int questionNo;

        public String getAnswer() {
            return answer;
        }

        public int getIsRight() {
            return isRight;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }
    }

    /**
     * Has the same four fields as AnswerVoBean, kept as a separate class for the
     * multipleChoiceAnswerVo list.
     */
    public static class MultipleChoiceAnswerVoBean {

        /**
         * answer is a single String even for multiple choice; how several picked options are
         * packed into it is not defined here.
         */
        private String answer;
        private int isRight;
        private String questionId;
        private int questionNo;

        public String getAnswer() {
            return answer;
        }

        public int getIsRight() {
            return isRight;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }
    }

    /**
     * Has the same four fields again, typed for the singleChoiceAnswerVo list; its questionNo and
     * isRight also start at 0.
     */
    public static class SingleChoiceAnswerVoBean {

        private String answer;
        private int isRight;
        private String questionId;
        private int questionNo;

        public String getAnswer() {
            return answer;
        }

        public int getIsRight() {
            return isRight;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }
    }
}
