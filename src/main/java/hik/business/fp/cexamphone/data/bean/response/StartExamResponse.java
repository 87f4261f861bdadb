/*
 * Describes an exam being started or resumed: paper id and name, total question count, duration,
 * time used and the question to resume at, plus one RowsBean per question carrying its options and
 * any saved answer. Duration and used time are strings, so remaining time needs both parsed: 3600
 * and 600 leave 3000 seconds.
 */
package hik.business.fp.cexamphone.data.bean.response;

import hik.business.fp.cexamphone.data.bean.OptionsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 开始考试：试卷题目与已保存的作答。examDuration and costTime are in seconds.
 */
public class StartExamResponse implements Serializable {

    private String stuExamPaperId;
    private String examPaperName;
    private int total;
    private String examDuration;
    private String costTime;
    private int questionNo;
    private List<RowsBean> rows;

    public String getStuExamPaperId() {
        return stuExamPaperId;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public int getTotal() {
        return total;
    }

    public String getExamDuration() {
        return examDuration;
    }

    public String getCostTime() {
        return costTime;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String id;
        /**
         * Each row carries both its own id and a questionId, and a questionNo of its own, separate
         * from the paper-level one.
         */
        private String questionId;
        private String question;
        private int questionType;
        private List<OptionsBean> options;
        private String answer;
        private int questionNo;

        public String getId() {
            return id;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public int getQuestionType() {
            return questionType;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public int getQuestionNo() {
            return questionNo;
        }
    }
}
