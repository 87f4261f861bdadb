/*
 * Creates an OrderPresenter2 from a CourseApi and a view; the presenter's OrderApi field is not
 * set here.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.view.OrderCallback;

public final class OrderPresenterFactory {
  public static OrderPresenter2 newInstance(CourseApi model, OrderCallback view)
  {
    return new OrderPresenter2(model, view);
  }
}
