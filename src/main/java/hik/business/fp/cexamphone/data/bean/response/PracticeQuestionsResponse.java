/*
 * Holds a chapter practice session: header fields for the course, chapter, question count and time
 * so far, plus one RowsBean per question with its text, options, analysis, counters and stored
 * answers. Only getters exist, so values are read as they were filled in; missing ints read 0,
 * booleans false, and strings and lists null. getRows and getOptions return the stored lists
 * themselves, so changes made by a caller show up in this object.
 */
package hik.business.fp.cexamphone.data.bean.response;

import hik.business.fp.cexamphone.data.bean.OptionsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 章节练习题目。questionNo is the 1-based question to resume at; costTime is in seconds.
 */
public class PracticeQuestionsResponse implements Serializable {

    private String courseId;
    private String chapterName;
    private int total;
    /**
     * A string even though it holds a number of seconds, so it needs parsing before any
     * arithmetic.
     */
    private String costTime;
    private int questionNo;
    private boolean chapterChange;
    private List<RowsBean> rows;

    public String getCourseId() {
        return courseId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getTotal() {
        return total;
    }

    public String getCostTime() {
        return costTime;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public boolean isChapterChange() {
        return chapterChange;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Not the same class as StartExamResponse.RowsBean, which has the same simple name but
     * different fields.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String question;
        private int questionType;
        /**
         * Integer, so a question that is not from a real exam stays null.
         */
        private Integer examYear;
        private List<OptionsBean> options;
        private String questionAnalysis;
        private int errorTimes;
        private int times;
        /**
         * answer and lastAnswer are kept as two separate strings.
         */
        private String answer;
        private String lastAnswer;
        private int isAffirm;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public int getQuestionType() {
            return questionType;
        }

        public Integer getExamYear() {
            return examYear;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public int getErrorTimes() {
            return errorTimes;
        }

        public int getTimes() {
            return times;
        }

        public String getAnswer() {
            return answer;
        }

        public String getLastAnswer() {
            return lastAnswer;
        }

        public int getIsAffirm() {
            return isAffirm;
        }
    }
}
