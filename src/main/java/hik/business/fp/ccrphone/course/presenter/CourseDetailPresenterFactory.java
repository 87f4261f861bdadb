/*
 * Builds a CourseDetailPresenter from a CourseApi and a view; the presenter's HomeApi field still
 * has to be set through CourseDetailMembersInjector.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.view.CourseCallback;

public final class CourseDetailPresenterFactory {
  public static CourseDetailPresenter newInstance(CourseApi model, CourseCallback view)
  {
    return new CourseDetailPresenter(model, view);
  }
}
