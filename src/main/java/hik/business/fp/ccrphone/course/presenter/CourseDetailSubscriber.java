/*
 * Receives the act detail requested by CoursePurchasePresenter.loadCourseDetail and passes it to
 * the DetailCallback's showActDetail when a view is attached; failures get only the
 * ErrorHandleObserver base handling.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class CourseDetailSubscriber extends ErrorHandleObserver<ActDetailBean> {
    final CoursePurchasePresenter presenter;

    CourseDetailSubscriber(CoursePurchasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ActDetailBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showActDetail(result);
        }
    }
}
