/*
 * Holds the details of a single exam paper in a Serializable bean. Its fields match
 * ExamPagerResponse.RowsBean without status, and each accessor only reads or stores one field.
 */
package hik.business.fp.cexamphone.data.bean.response;

import java.io.Serializable;

/**
 * @describe : 试卷详情 response
 */
public class ExamPaperDetailResponse implements Serializable {

    private String doneTimes;
    /**
     * examDuration is a plain int with no unit attached here, and no timing is derived from it.
     */
    private int examDuration;
    private String examPaperName;
    private String id;
    /**
     * lastScore and totalScore are floats that start at 0.0. An unset score therefore cannot be
     * told apart from a real zero by its value alone.
     */
    private float lastScore;
    private String templateId;
    private float totalScore;

    public String getDoneTimes() {
        return doneTimes;
    }

    public int getExamDuration() {
        return examDuration;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public String getId() {
        return id;
    }

    public float getLastScore() {
        return lastScore;
    }

    public String getTemplateId() {
        return templateId;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setDoneTimes(String doneTimes) {
        this.doneTimes = doneTimes;
    }

    public void setExamDuration(int examDuration) {
        this.examDuration = examDuration;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastScore(float lastScore) {
        this.lastScore = lastScore;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
