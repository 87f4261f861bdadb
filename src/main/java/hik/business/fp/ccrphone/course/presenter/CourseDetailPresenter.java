/*
 * Loads a course's chapter pages and detail through the CourseApi held by BasePresenter, and
 * toggles the course's followed state through a separate HomeApi field. Each call composes its
 * request with RxTransformers and hands the result to a subscriber that reports to the
 * CourseCallback view.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.core.contract.view.CourseCallback;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class CourseDetailPresenter  extends BasePresenter<CourseApi, CourseCallback>
{
  /**
   * Hides the base class's CourseApi model, so an unqualified model means this HomeApi and
   * super.model means the CourseApi. It stays null until CourseDetailMembersInjector sets it.
   */
  HomeApi model;

  public CourseDetailPresenter(CourseApi courseApi, CourseCallback callback)
  {
    super(courseApi, callback);
  }

  public void loadPages(String courseId, int pageNo)
  {
    super.model.fetchChapters(courseId, pageNo)
            .compose(RxTransformers.unwrapData())
            .subscribe(new ChapterSubscriber(this, this.context));
  }

  public void unfollowCourse(String courseId) {
    this.model.cancelCollection(courseId).compose(RxTransformers.unwrapDataWithDefault()).subscribe(new DisableSubscriber(this, this.context, getView()));
  }

  public void followCourse(String courseId) {
    this.model.addCollection(courseId).compose(RxTransformers.unwrapDataWithDefault()).subscribe(new EnableSubscriber(this, this.context, getView()));
  }

  public void loadCourseDetail(String courseId) {
    super.model.fetchCourseDetail(courseId).compose(RxTransformers.unwrapData()).subscribe(new CourseDetailSubscriber2(this, this.context, getView()));
  }
}
