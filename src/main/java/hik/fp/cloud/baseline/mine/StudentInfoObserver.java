/*
 * Handles the account info response in MineFragment's refresh chain by merging phone, real name
 * and user name into the app-wide StudentProfile; the ErrorHandleObserver base gets the context.
 */
package hik.fp.cloud.baseline.mine;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;
import hik.fp.cloud.baseline.common.FpCloudApplication;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import hik.fp.cloud.baseline.data.model.UserInfo;

/**
 * @Description: 用户信息观察者
 */
class StudentInfoObserver extends ErrorHandleObserver<UserInfo> {

    final MineFragment fragment;

    StudentInfoObserver(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(UserInfo userInfo) {

        // Changes the shared profile and stores it back, leaving the fields set earlier by
        // showStudentInfo intact; nothing is redrawn here.
        StudentProfile studentProfileTemp = FpCloudApplication.getInstance().getUser();
        studentProfileTemp.setPhone(userInfo.getPhone());
        studentProfileTemp.setRealName(userInfo.getRealName());
        studentProfileTemp.setUserName(userInfo.getUserName());

        FpCloudApplication.getInstance().setUser(studentProfileTemp);
    }
}
