/*
 * Fills CoursePresenter's shared acts list from CoursePresenter.loadActs and shows it once the
 * stream ends. onNext replaces the list's content, onComplete passes that same list to showActs,
 * and onError routes into onComplete, so a failed load shows the entries from an earlier load, or
 * an empty list on a first load.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

import java.util.List;

class ActListSubscriber extends ErrorHandleObserver<List<ActBean>> {
    final CoursePresenter presenter;

    ActListSubscriber(CoursePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<ActBean> result) {
        if (presenter.getView() != null) {
            // Clearing before addAll makes a repeated load replace the entries instead of
            // appending; without a view the old entries stay.
            presenter.acts.clear();
            presenter.acts.addAll(result);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (presenter.getView() != null) {
            presenter.getView().showActs(presenter.acts);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Still show the list that is currently held
        onComplete();
    }
}
