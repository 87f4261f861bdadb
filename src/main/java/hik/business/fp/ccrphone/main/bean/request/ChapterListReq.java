/*
 * Paging request for one course's chapters; courseId is public and mutable.
 */
package hik.business.fp.ccrphone.main.bean.request;

public class ChapterListReq extends PageReq {

    public String courseId;

    public ChapterListReq(String courseId) {
        this.courseId = courseId;
    }
}
