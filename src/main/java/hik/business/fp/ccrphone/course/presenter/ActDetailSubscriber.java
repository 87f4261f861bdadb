/*
 * Receives the unwrapped act detail from CoursePresenter.loadActDetail and passes it to the view's
 * showActResult, dropping it when no view is attached; failures get only the base
 * ErrorHandleObserver handling.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class ActDetailSubscriber extends ErrorHandleObserver<ActDetailBean> {
    final CoursePresenter presenter;

    ActDetailSubscriber(CoursePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ActDetailBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showActResult(result);
        }
    }
}
