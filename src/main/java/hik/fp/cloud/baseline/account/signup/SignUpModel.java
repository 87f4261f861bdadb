package hik.fp.cloud.baseline.account.signup;

import hik.common.fp.basekit.mvp_dagger.BaseModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.UserInfo;

import io.reactivex.Observable;

/**
 * Contract指的是定义Model提供的能?接口定义
 *
 */
public interface SignUpModel extends BaseModel {

    /**
     * 更新用户信息
     * @param userInfo
     */
    Observable<ApiResponse> signUp(UserInfo userInfo);

    /**
     * 获取用户信息
     */
    Observable<ApiResponse<UserInfo>> fetchUserInfo();
}
