/*
 * Request body for submitting an exam. stuExamPaperId names the paper, costTime holds the time
 * spent as a string, submitType is an int passed through as set, and paperAnsers lists the
 * answers. Each answer is a PaperAnsersBean holding the answer text, a flag, its own id, and the
 * question's id and number.
 */
package hik.business.fp.cexamphone.data.bean.request;

import java.io.Serializable;
import java.util.List;

public class ExamSubmitBody implements Serializable {

    private String costTime;
    /**
     * The list reference is stored and returned as given, not copied, so changes the caller makes
     * after setPaperAnsers show up in the body.
     */
    private List<PaperAnsersBean> paperAnsers;
    private String stuExamPaperId;
    private int submitType;

    public String getCostTime() {
        return costTime;
    }

    public List<PaperAnsersBean> getPaperAnsers() {
        return paperAnsers;
    }

    public String getStuExamPaperId() {
        return stuExamPaperId;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setPaperAnsers(List<PaperAnsersBean> paperAnsers) {
        this.paperAnsers = paperAnsers;
    }

    public void setStuExamPaperId(String stuExamPaperId) {
        this.stuExamPaperId = stuExamPaperId;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    /**
     * Static nested class, so entries can be built without an ExamSubmitBody instance; fields left
     * unset are null for the strings and 0 for flag and questionNo.
     */
    public static class PaperAnsersBean {

        private String answer;
        private int flag;
        private String id;
        private String questionId;
        private int questionNo;

        public String getAnswer() {
            return answer;
        }

        public int getFlag() {
            return flag;
        }

        public String getId() {
            return id;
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

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }
    }
}
