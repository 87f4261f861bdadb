/*
 * Forwards a chapter page from ChapterListPresenter.loadChapterPage to the view's notifyResult. On
 * failure it calls showMessage with an empty string after the base LoadingObserver handling. Both
 * paths skip a detached view.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class ChapterListSubscriber extends LoadingObserver<PageBean<ChapterBean>> {
    final ChapterListPresenter presenter;

    ChapterListSubscriber(ChapterListPresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PageBean<ChapterBean> response) {
        if (presenter.getView() != null) {
            presenter.getView().notifyResult(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs first, so the base observer's error handling comes before the view
        // callback.
        super.onError(e);
        if (presenter.getView() != null) {
            presenter.getView().showMessage("");
        }
    }

}
