/*
 * Handles a search result page from HomeCoursePresenter.searchCourses. A page goes to the view's
 * notifyResult. A failure, after the base LoadingObserver handling, goes to showMessage with an
 * empty string. Nothing reaches a detached view.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class CourseSearchSubscriber extends LoadingObserver<PageBean<HomeCourseBean>> {
    final HomeCoursePresenter presenter;

    CourseSearchSubscriber(HomeCoursePresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PageBean<HomeCourseBean> response) {
        if (presenter.getView() != null) {
            presenter.getView().notifyResult(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs before the view callback.
        super.onError(e);
        if (presenter.getView() != null) {
            presenter.getView().showMessage("");
        }
    }
}
