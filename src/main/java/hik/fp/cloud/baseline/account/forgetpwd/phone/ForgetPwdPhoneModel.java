package hik.fp.cloud.baseline.account.forgetpwd.phone;

import io.reactivex.Observable;

import hik.common.fp.basekit.mvp_dagger.BaseModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;

/**
 * Data access for the phone step of password recovery.
 */
public interface ForgetPwdPhoneModel extends BaseModel{

  /**
   * 请求发送验证码
   */
  Observable<ApiResponse> requestVerifyCode(String telephone);
}
