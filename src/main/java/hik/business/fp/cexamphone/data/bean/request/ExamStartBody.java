/*
 * Request body that names an exam paper by two string ids, examPaperTemplateId and stuExamPaperId,
 * with pageNo and pageSize for paging. The ids stay null until set, and the int paging fields
 * default to 0.
 */
package hik.business.fp.cexamphone.data.bean.request;

import java.io.Serializable;

public class ExamStartBody implements Serializable {

    private String examPaperTemplateId;
    private int pageNo;
    private int pageSize;
    /**
     * stuExamPaperId is separate from examPaperTemplateId; both are sent exactly as set.
     */
    private String stuExamPaperId;

    public String getExamPaperTemplateId() {
        return examPaperTemplateId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStuExamPaperId() {
        return stuExamPaperId;
    }

    public void setExamPaperTemplateId(String examPaperTemplateId) {
        this.examPaperTemplateId = examPaperTemplateId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStuExamPaperId(String stuExamPaperId) {
        this.stuExamPaperId = stuExamPaperId;
    }
}
