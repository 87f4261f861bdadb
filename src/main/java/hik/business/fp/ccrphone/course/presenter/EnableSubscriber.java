/*
 * Handles the result of CourseDetailPresenter.followCourse. Whatever value arrives, it passes true
 * to the view's showCourseFlag if a view is attached; errors are left to LoadingObserver.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class EnableSubscriber extends LoadingObserver<Object> {
    final CourseDetailPresenter presenter;

    EnableSubscriber(CourseDetailPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showCourseFlag(true);
        }
    }
}
