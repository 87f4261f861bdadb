/*
 * Receives the presenter's student info result and forwards it to the view; the LoadingObserver
 * base gets the context, with the view acting as its page state holder.
 */
package hik.fp.cloud.baseline.mine;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;
import hik.fp.cloud.baseline.data.model.StudentProfile;

/**
 * @Description: 学生信息观察者
 */
class MineInfoObserver extends LoadingObserver<StudentProfile> {

    final MinePresenter presenter;

    MineInfoObserver(MinePresenter presenter, Context context, PageStateView stateView) {
        super(context, stateView);

        this.presenter = presenter;
    }

    @Override
    public void onNext(StudentProfile studentProfile) {

        // Skips delivery when the view is gone.
        if (presenter.getView() != null) {
            presenter.getView().showStudentInfo(studentProfile);
        }
    }
}
