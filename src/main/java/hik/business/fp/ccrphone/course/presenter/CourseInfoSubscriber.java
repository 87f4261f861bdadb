/*
 * Delivers the course detail fetched by OrderPresenter2.loadCourseDetail to the order view through
 * showCourseResult.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class CourseInfoSubscriber
        extends ErrorHandleObserver<CourseDetailBean>
{
  final OrderPresenter2 presenter;

  CourseInfoSubscriber(OrderPresenter2 presenter, Context context)
  {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(CourseDetailBean bean) {
    if (this.presenter.getView() != null) {
      this.presenter.getView().showCourseResult(bean);
    }
  }

  @Override
  public void onError(Throwable e) {
    // After the base handler has processed the error, the view receives null, so both success and
    // failure end in one showCourseResult call.
    super.onError(e);
    if (this.presenter.getView() != null) {
      this.presenter.getView().showCourseResult(null);
    }
  }
}
