/*
 * Supplies the CourseCallback from a BindingModule. Only a module built with the CourseCallback
 * constructor holds one, so any other module makes the null check throw.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.CourseCallback;

public final class CourseCallbackFactory {
    public static CourseCallback provideCourseCallback(BindingModule bindingModule) {
        CourseCallback courseCallback = bindingModule.getCourseCallback();
        Preconditions.checkNotNull(courseCallback, "Cannot return null from a non-@Nullable @Provides method");
        return courseCallback;
    }
}
