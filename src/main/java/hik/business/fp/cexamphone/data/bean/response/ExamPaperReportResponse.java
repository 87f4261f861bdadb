/*
 * Holds the report of one exam paper: accuracy and cost-time text, pass and total scores as
 * floats, right and wrong counts, and three lists of AnswerBean for judge, multiple-choice and
 * single-choice answers. Three static nested classes, SingleChoiceAnswerVoBean,
 * MultipleChoiceAnswerVoBean and JudgeAnswerVoBean, each describe a full question with its
 * analysis, answers, counters and options, and each has its own two-String option class. Every
 * member is plain storage; nothing is computed or checked.
 */
package hik.business.fp.cexamphone.data.bean.response;

import hik.business.fp.cexamphone.data.bean.AnswerBean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe : 试卷详情
 */

public class ExamPaperReportResponse  implements Serializable {

    /**
     * accuracy and costTime are text, so no percentage or duration arithmetic is done on them
     * here. rightNum and wrongNum are separate counts, and no total is derived from them.
     */
    private String accuracy;
    private String costTime;
    private String examPaperName;
    /**
     * passScore and totalScore are floats, so values such as 60.0 and 72.5 keep their fractions.
     * The class never compares the two, so no pass or fail decision is made here.
     */
    private float passScore;
    private int rightNum;
    private float totalScore;
    private int wrongNum;
    /**
     * The three answer lists are typed on AnswerBean from the data.bean package. Each is null
     * until its setter runs.
     */
    private List<AnswerBean> judgeAnswerVo;
    private List<AnswerBean> multipleChoiceAnswerVo;
    private List<AnswerBean> singleChoiceAnswerVo;

    public String getAccuracy() {
        return accuracy;
    }

    public String getCostTime() {
        return costTime;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    /**
     * Returns the stored list reference itself, so the caller's edits change this report; the
     * result is null if the list was never set.
     */
    public List<AnswerBean> getJudgeAnswerVo() {
        return judgeAnswerVo;
    }

    public List<AnswerBean> getMultipleChoiceAnswerVo() {
        return multipleChoiceAnswerVo;
    }

    public float getPassScore() {
        return passScore;
    }

    public int getRightNum() {
        return rightNum;
    }

    public List<AnswerBean> getSingleChoiceAnswerVo() {
        return singleChoiceAnswerVo;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    /**
     * Stores the given list reference as it is, null included; no copy is made.
     */
    public void setJudgeAnswerVo(List<AnswerBean> judgeAnswerVo) {
        this.judgeAnswerVo = judgeAnswerVo;
    }

    public void setMultipleChoiceAnswerVo(List<AnswerBean> multipleChoiceAnswerVo) {
        this.multipleChoiceAnswerVo = multipleChoiceAnswerVo;
    }

    public void setPassScore(float passScore) {
        this.passScore = passScore;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public void setSingleChoiceAnswerVo(List<AnswerBean> singleChoiceAnswerVo) {
        this.singleChoiceAnswerVo = singleChoiceAnswerVo;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    /**
     * Describes one single-choice question: its stem, analysis, correct and student answers, the
     * ints examYear, id, isExam and isRight, the counters times and errorTimes, and its own option
     * list. It is static, so it needs no enclosing report to be created.
     */
    public static class SingleChoiceAnswerVoBean {

        private String analysis;
        private String answer;
        private int errorTimes;
        /**
         * examYear, id, isExam and isRight are ints, so an unset one reads 0, which this class
         * cannot tell from a real 0.
         */
        private int examYear;
        private int id;
        private int isExam;
        private int isRight;
        private String question;
        private int questionNo;
        /**
         * questionType is a String stored as given; nothing ties its value to this single-choice
         * class.
         */
        private String questionType;
        /**
         * The field is called studentAnswer here but stuAnswer in ChapterAnalysisResponse and
         * ExamAnalysisResponse, so code copying between those beans must map the two names by
         * hand.
         */
        private String studentAnswer;
        /**
         * times and errorTimes are independent ints; nothing here keeps errorTimes at or below
         * times.
         */
        private int times;
        /**
         * options is typed on OptionsBeanXX, nested just below. It is stored and returned by
         * reference.
         */
        private List<OptionsBeanXX> options;


        public String getAnalysis() {
            return analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public int getErrorTimes() {
            return errorTimes;
        }

        public int getExamYear() {
            return examYear;
        }

        public int getId() {
            return id;
        }

        public int getIsExam() {
            return isExam;
        }

        public int getIsRight() {
            return isRight;
        }

        public List<OptionsBeanXX> getOptions() {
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

        public void setExamYear(int examYear) {
            this.examYear = examYear;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExam(int isExam) {
            this.isExam = isExam;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setOptions(List<OptionsBeanXX> options) {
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

        /**
         * One option: two plain Strings, content and optional, stored as given with no format
         * check and null until set.
         */
        public static class OptionsBeanXX {
            private String content;
            private String optional;

            public String getContent() {
                return content;
            }

            public String getOptional() {
                return optional;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setOptional(String optional) {
                this.optional = optional;
            }
        }
    }

    /**
     * Has exactly the same fields and accessors as SingleChoiceAnswerVoBean but uses its own
     * option class, OptionsBeanX. The two are therefore distinct types despite matching shapes,
     * and a change made to one is not carried over to the other.
     */
    public static class MultipleChoiceAnswerVoBean {

        private String analysis;
        private String answer;
        private int errorTimes;
        private int examYear;
        private int id;
        private int isExam;
        private int isRight;
        private String question;
        private int questionNo;
        private String questionType;
        private String studentAnswer;
        private int times;
        /**
         * options uses OptionsBeanX, so a List of OptionsBeanXX cannot be passed to setOptions
         * here even though the fields match.
         */
        private List<OptionsBeanX> options;

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public int getErrorTimes() {
            return errorTimes;
        }

        public int getExamYear() {
            return examYear;
        }

        public int getId() {
            return id;
        }

        public int getIsExam() {
            return isExam;
        }

        public int getIsRight() {
            return isRight;
        }

        public List<OptionsBeanX> getOptions() {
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

        public void setExamYear(int examYear) {
            this.examYear = examYear;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsExam(int isExam) {
            this.isExam = isExam;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setOptions(List<OptionsBeanX> options) {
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

        /**
         * Same two String fields as OptionsBeanXX and OptionsBean. Because these are separate
         * classes, values must be copied field by field to move between them.
         */
        public static class OptionsBeanX {
            private String content;
            private String optional;

            public String getContent() {
                return content;
            }

            public String getOptional() {
                return optional;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setOptional(String optional) {
                this.optional = optional;
            }
        }
    }

    /**
     * Same shape as the other two question beans, with its own OptionsBean type for options; edits
     * to this class do not affect the others.
     */
    public static class JudgeAnswerVoBean {

        private String analysis;
        private String answer;
        private int errorTimes;
        private int examYear;
        /**
         * id is an int here, while ExamSubmitResponse identifies questions with a String
         * questionId.
         */
        private int id;
        private int isExam;
        private int isRight;
        private String question;
        private int questionNo;
        private String questionType;
        private String studentAnswer;
        private int times;
        /**
         * options holds OptionsBean values and is stored and returned as the same list reference.
         */
        private List<OptionsBean> options;

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public int getErrorTimes() {
            return errorTimes;
        }

        public int getExamYear() {
            return examYear;
        }

        public int getId() {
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

        public void setExamYear(int examYear) {
            this.examYear = examYear;
        }

        public void setId(int id) {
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

        /**
         * A third copy of the two-String option shape; content and optional read null until they
         * are set.
         */
        public static class OptionsBean {
            private String content;
            private String optional;

            public String getContent() {
                return content;
            }

            public String getOptional() {
                return optional;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setOptional(String optional) {
                this.optional = optional;
            }
        }
    }
}
