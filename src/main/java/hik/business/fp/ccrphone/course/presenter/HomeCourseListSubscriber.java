/*
 * Forwards each home course page to the presenter view's notifyResult. After a failure, once the
 * base LoadingObserver has handled it, it calls showMessage with an empty string. Both callbacks
 * are skipped when getView returns null.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

/**
 * Delivers home course pages to a ChapterListPresenter2 view.
 */
class HomeCourseListSubscriber extends LoadingObserver<PageBean<HomeCourseBean>> {
    final ChapterListPresenter2 presenter;

    HomeCourseListSubscriber(ChapterListPresenter2 presenter, Context context, PageStateView pageStateView) {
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
        // The base error handling runs before the message reaches the view.
        super.onError(e);
        if (presenter.getView() != null) {
            presenter.getView().showMessage("");
        }
    }
}
