/*
 * Completion figures for one question bank type; accuracy stays a string as received, and total
 * can be 0, so a done/total ratio needs a zero check.
 */
package hik.business.fp.cexamphone.data.bean.response;

import java.io.Serializable;

/**
 * 题库首页完成率：examPaperType 3 章节练习，2 模拟考试，1 真题
 */
public class PracticeRateResponse implements Serializable {

    private int examPaperType;
    private String accuracy;
    private int done;
    private int total;

    public int getExamPaperType() {
        return examPaperType;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public int getDone() {
        return done;
    }

    public int getTotal() {
        return total;
    }
}
