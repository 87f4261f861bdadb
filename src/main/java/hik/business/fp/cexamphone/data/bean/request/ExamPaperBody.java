/*
 * Request body for a paged list of exam papers: examPaperType picks which kind, and pageNo with
 * pageSize pick the slice. All three are ints and default to 0 until set, so a body left unset
 * asks for type 0, page 0, size 0.
 */
package hik.business.fp.cexamphone.data.bean.request;

import java.io.Serializable;

public class ExamPaperBody implements Serializable {

    private int examPaperType;//考试试卷类型
    private int pageNo;//第几页
    private int pageSize;//每页有多少个

    public int getExamPaperType() {
        return examPaperType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setExamPaperType(int examPaperType) {
        this.examPaperType = examPaperType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
