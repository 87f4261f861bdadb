/*
 * Models one page of an exam-paper listing: paging counters, cost-time text, a flag id and a list
 * of RowsBean entries. Each row describes one paper with its duration, scores, done count, status
 * and template id. The outer object and each row are plain Serializable holders that compute
 * nothing, so every figure, the page counts included, is only what the setters were given.
 */
package hik.business.fp.cexamphone.data.bean.response;

import java.io.Serializable;
import java.util.List;

public class ExamPagerResponse implements Serializable {

    private String costTime;
    private String flagId;
    private int page;
    private int pageSize;
    /**
     * getRows returns, and setRows stores, the very same list reference rather than a copy, so a
     * caller's edits to the list show up in this bean. The field is null until it is set.
     */
    private List<RowsBean> rows;
    private int total;
    /**
     * totalPage is stored, not derived. With total 25 and pageSize 10 it does not become 3 by
     * itself; it stays 0 until setTotalPage is called.
     */
    private int totalPage;

    public String getCostTime() {
        return costTime;
    }

    public String getFlagId() {
        return flagId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setFlagId(String flagId) {
        this.flagId = flagId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * RowsBean is a static nested class, so it can be built without an enclosing
     * ExamPagerResponse. It implements Serializable, which lets a filled rows list go through Java
     * serialization along with the outer object.
     */
    public static class RowsBean implements Serializable {

        private String doneTimes;
        private int examDuration;
        private String examPaperName;
        private String id;
        /**
         * The scores are floats, so a fractional value such as 87.5 is kept. doneTimes, by
         * contrast, is held as text, so no numeric comparison happens on it here.
         */
        private float lastScore;
        /**
         * status is a bare int whose values are given no meaning in this class; it reads 0 until
         * set.
         */
        private int status;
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

        public int getStatus() {
            return status;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }
    }
}
