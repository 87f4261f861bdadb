/*
 * Receives the course detail requested by CourseDetailPresenter.loadCourseDetail and shows it on
 * the presenter's view, passing the page state view on to LoadingObserver.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class CourseDetailSubscriber2 extends LoadingObserver<CourseDetailBean> {

    final CourseDetailPresenter presenter;

    CourseDetailSubscriber2(CourseDetailPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CourseDetailBean bean) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showCourseDetail(bean);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs first, and then the view receives null, so a failed load
        // reaches it as no detail.
        super.onError(e);
        if (this.presenter.getView() != null) {
            this.presenter.getView().showCourseDetail(null);
        }
    }
}
