/*
 * A paged request carrying the course name text to search for.
 */
package hik.business.fp.ccrphone.main.bean.request;

public class CourseSearchReq extends PageReq {

    public String searchName;

    public CourseSearchReq(String courseName) {
        searchName = courseName;
    }

}
