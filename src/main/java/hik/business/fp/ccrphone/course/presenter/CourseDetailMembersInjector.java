/*
 * Sets the HomeApi field that CourseDetailPresenter's follow and unfollow calls read; call it
 * before either of them.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.HomeApi;

public final class CourseDetailMembersInjector {

    public static void injectMembers(CourseDetailPresenter instance, HomeApi model) {
        instance.model = model;
    }
}
