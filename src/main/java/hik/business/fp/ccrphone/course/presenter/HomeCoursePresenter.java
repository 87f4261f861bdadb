/*
 * Serves the home course list, course search and follow state to a ToggleCallback view. Listing
 * and search go through the inherited CourseApi model, and follow and unfollow go through a
 * separately injected HomeApi field. Each result goes to a subscriber that calls notifyResult,
 * showMessage or showToggle.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.core.contract.view.ToggleCallback;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class HomeCoursePresenter extends BasePresenter<CourseApi, ToggleCallback> {
    /**
     * Set by HomeCoursePresenterInjector; it hides the inherited CourseApi model and must be
     * injected before followCourse or unfollowCourse, which dereference it.
     */
    HomeApi model;

    public HomeCoursePresenter(CourseApi courseApi, ToggleCallback toggleCallback) {
        super(courseApi, toggleCallback);
    }

    public void loadHomeCourses(int courseType, int pageNo) {
        // super.model selects the CourseApi; courseType and pageNo pass through unchanged.
        super.model.fetchPagedCourses(courseType, pageNo)
                .compose(RxTransformers.<PageBean<HomeCourseBean>>unwrapData())
                .subscribe(new HomeCourseSubscriber(this, context, getView()));
    }

    public void unfollowCourse(String courseId) {
        model.cancelCollection(courseId)
                .compose(RxTransformers.<Object>unwrapDataWithDefault())
                .subscribe(new FalseResultSubscriber(this,context,getView()));
    }

    public void searchCourses(String keyword, int pageNo) {
        // Only search checks for a view up front; with none attached, no request is made.
        if(getView() == null){
            return;
        }

        super.model.searchCourses(keyword, pageNo)
                .compose(RxTransformers.<PageBean<HomeCourseBean>>unwrapData())
                .subscribe(new CourseSearchSubscriber(this, context, getView()));
    }

    public void followCourse(String courseId) {
        model.addCollection(courseId)
                .compose(RxTransformers.<Object>unwrapDataWithDefault())
                .subscribe(new TrueResultSubscriber(this,context,getView()));
    }
}
