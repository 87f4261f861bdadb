/*
 * Assigns the CourseApi to the presenter's package-private model field, the one loadCourseDetail
 * reads.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.CourseApi;

public final class CoursePurchasePresenterInjector {
    public static void injectModel(CoursePurchasePresenter instance, CourseApi model) {
        instance.model = model;
    }
}
