/*
 * Reports a successful request to a ChapterListPresenter2 view as showFlag(false) and ignores the
 * response body; failures get only the base LoadingObserver handling, so the flag is not changed
 * on error.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class DisabledSubscriber extends LoadingObserver<Object> {
    final ChapterListPresenter2 presenter;

    DisabledSubscriber(ChapterListPresenter2 presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        if (presenter.getView() != null) {
            presenter.getView().showFlag(false);
        }
    }
}
