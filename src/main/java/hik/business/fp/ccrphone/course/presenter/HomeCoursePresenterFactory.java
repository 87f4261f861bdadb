/*
 * Builds a HomeCoursePresenter from a CourseApi and a view; its HomeApi field stays unset until
 * HomeCoursePresenterInjector.injectModel runs.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.view.ToggleCallback;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;

public final class HomeCoursePresenterFactory {
    public static HomeCoursePresenter createPresenter(CourseApi model, ToggleCallback view) {
        return new HomeCoursePresenter(model, view);
    }
}
