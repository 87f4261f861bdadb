/*
 * Implements SignUpModel as a pass-through to CloudApi. signUp sends the UserInfo to
 * setStudentIdentityInfo, and fetchUserInfo returns getStudentIdentityInfo's stream. Neither call
 * caches or changes any data.
 */
package hik.fp.cloud.baseline.account.signup;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.UserInfo;

import io.reactivex.Observable;

/**
 * 注册数据处理类{@link SignUpModel}的实现类
 *
 */
public class SignUpModelImpl implements SignUpModel {

    private CloudApi dataSource;

    public SignUpModelImpl(CloudApi api){
        this.dataSource = api;
    }

    @Override
    public Observable<ApiResponse> signUp(UserInfo userInfo) {
        return dataSource.setStudentIdentityInfo(userInfo);
    }

    @Override
    public Observable<ApiResponse<UserInfo>> fetchUserInfo() {
        return dataSource.getStudentIdentityInfo();
    }
}
