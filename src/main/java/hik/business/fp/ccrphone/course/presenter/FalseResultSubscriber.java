/*
 * Reports a successful unfollow from HomeCoursePresenter.unfollowCourse as showToggle(false) and
 * ignores the response body; on failure only the base LoadingObserver runs, so the toggle is not
 * changed.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

class FalseResultSubscriber extends LoadingObserver<Object> {
    final HomeCoursePresenter presenter;

    FalseResultSubscriber(HomeCoursePresenter presenter, Context context, PageStateView pageStateView) {
        super(context, pageStateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        if (presenter.getView() != null) {
            presenter.getView().showToggle(false);
        }
    }
}
