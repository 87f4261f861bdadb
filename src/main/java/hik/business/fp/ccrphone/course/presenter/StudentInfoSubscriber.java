/*
 * Hands the student info from CoursePurchasePresenter.loadStudentInfo to showStudentInfo when a
 * view is attached; failures get only the base ErrorHandleObserver handling, so no callback fires
 * for them.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.StudentInfoBean;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class StudentInfoSubscriber extends ErrorHandleObserver<StudentInfoBean> {
    final CoursePurchasePresenter presenter;

    StudentInfoSubscriber(CoursePurchasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(StudentInfoBean result) {
        if (presenter.getView() != null) {
            presenter.getView().showStudentInfo(result);
        }
    }
}
