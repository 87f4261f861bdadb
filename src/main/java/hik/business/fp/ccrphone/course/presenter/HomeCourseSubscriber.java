/*
 * Delivers pages from HomeCoursePresenter.loadHomeCourses to notifyResult. After the base
 * LoadingObserver has handled a failure, it calls showMessage with an empty string. Each step is
 * skipped when no view is attached.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class HomeCourseSubscriber extends LoadingObserver<PageBean<HomeCourseBean>> {
    final HomeCoursePresenter presenter;

    HomeCourseSubscriber(HomeCoursePresenter presenter, Context context, PageStateView pageStateView) {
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
        // Calling super first keeps the base handling ahead of the view message, as in the other
        // page subscribers.
        super.onError(e);
        if (presenter.getView() != null) {
            presenter.getView().showMessage("");
        }
    }
}
