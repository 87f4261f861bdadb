/*
 * Integer codes for exam screens, grouped by the extra they travel in, with several alias names
 * per value. Values repeat across groups: 1 is at once a practice page type, a chapter card or
 * report type and a single-choice question, so a code only has meaning together with the key it
 * was read from.
 */
package hik.business.fp.cexamphone.base;

/**
 * 考试模块常量。Intent extras read 0 when missing, so every value here is non-zero.
 */
public class ExamConstants {

    /**
     * 答题页面 "intent_type"：练习、考试、练习回顾、试卷结果回顾
     */
    public static final int PRACTICE = 1;
    /**
     * Each alias is defined from its group's first name, so changing that one value moves all its
     * aliases with it.
     */
    public static final int TYPE_CHAPTER = PRACTICE;
    public static final int TYPE_PRACTISE = PRACTICE;
    public static final int EXAM = 2;
    public static final int EXAM_TYPE_EXAM = EXAM;
    public static final int INTENT_TYPE_TEST = EXAM;
    public static final int TYPE_EXAM_AGAIN = EXAM;
    public static final int PRACTICE_REVIEW = 3;
    public static final int TYPE_CHAPTER_ANALYSIS = PRACTICE_REVIEW;
    public static final int EXAM_REPORT = 4;
    public static final int TYPE_EXAM_ANALYSIS = EXAM_REPORT;

    /**
     * 答题卡 "intent_type" 与报告页面 "type"：章节练习、试卷
     */
    public static final int EXAM_TYPE_CHAPTER = 1;
    public static final int CARD_PRACTICE = EXAM_TYPE_CHAPTER;
    public static final int TYPE_PRACTISE_REPORT = EXAM_TYPE_CHAPTER;
    public static final int EXAM_REPORT_CHAPTER = EXAM_TYPE_CHAPTER;
    public static final int EXAM_TYPE_PAPER = 2;
    public static final int CARD_EXAM = EXAM_TYPE_PAPER;
    public static final int TYPE_EXAM = EXAM_TYPE_PAPER;
    public static final int EXAM_REPORT_EXAM = EXAM_TYPE_PAPER;

    /**
     * 题目类型：单选、多选、判断（与服务端 questionType 一致）
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_SINGLE_CHOICE = TYPE_SINGLE;
    public static final int QUESTION_TYPE_SINGLE = TYPE_SINGLE;
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_MULTIPLE_CHOICE = TYPE_MULTI;
    public static final int QUESTION_TYPE_MULTI = TYPE_MULTI;
    public static final int QUESTION_TYPE_MULTIPLE = TYPE_MULTI;
    /**
     * Judgment questions have a single name with no alias.
     */
    public static final int TYPE_JUDGE = 3;
}
