/*
 * Reads a CourseApi from StateModule, whose createCourseApi also returns a new CourseApiImpl
 * around the service. A null result is rejected with NullPointerException.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public final class CourseApiProviderFactory {
    public static CourseApi provideCourseApi(StateModule stateModule, FpcApiService service) {
        CourseApi courseApi = stateModule.createCourseApi(service);
        Preconditions.checkNotNull(courseApi, "Cannot return null from a non-@Nullable @Provides method");
        return courseApi;
    }
}
