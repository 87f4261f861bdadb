package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.CourseCallback;

public final class CourseCallbackFactory implements c.a.b_2<CourseCallback> {
    public static CourseCallback provideCourseCallback(BindingModule bindingModule) {
        // Null unless this BindingModule was built with the CourseCallback constructor.
        CourseCallback courseCallback = bindingModule.getCourseCallback();
        c.a.c_2.a(courseCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (CourseCallback) courseCallback;
    }
}
