/*
 * Request body for fetching one chapter's practice questions page by page. chapterId picks the
 * chapter, pageNo and pageSize pick the slice, and isAnalysis is an int flag sent as set. The ints
 * start at 0 and chapterId at null.
 */
package hik.business.fp.cexamphone.data.bean.request;

import java.io.Serializable;

public class PracticeQuestionsBody implements Serializable {


    private String chapterId;
    /**
     * isAnalysis is an int rather than a boolean, so any value set is passed on unchanged.
     */
    private int isAnalysis;
    private int pageNo;
    private int pageSize;

    public String getChapterId() {
        return chapterId;
    }

    public int getIsAnalysis() {
        return isAnalysis;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setIsAnalysis(int isAnalysis) {
        this.isAnalysis = isAnalysis;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
