/*
 * View callback for course detail screens: it receives the detail bean, a boolean outcome flag and
 * the inherited untyped result.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.core.contract.ResultCallback;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;

public interface CourseCallback extends ResultCallback {

    void showCourseDetail(CourseDetailBean course);

    void showCourseFlag(boolean isSuccess);
}
