/*
 * A paged request for courses of one course type code.
 */
package hik.business.fp.ccrphone.main.bean.request;

public class HomeCourseReq extends PageReq {

    public int courseType;

    public HomeCourseReq(int courseType) {
        this.courseType = courseType;
    }

}
