/*
 * Stores the HomeApi in the presenter's package-private field that followCourse and unfollowCourse
 * read.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.HomeApi;

public final class HomeCoursePresenterInjector {
    public static void injectModel(HomeCoursePresenter instance, HomeApi model) {
        instance.model = model;
    }
}
