package hik.fp.cloud.baseline.account.register;

import hik.common.fp.basekit.mvp_dagger.BaseModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.request.RegisterRequest;

import io.reactivex.Observable;

/**
 * Contract指的是定义Model提供的能？接口定义
 *
 */
public interface RegisterModel extends BaseModel {

  /**
   * 注册账号
   *
   * @param requestParams 注册参数
   */
  Observable<ApiResponse> register(RegisterRequest requestParams);

  /**
   * 验证账号已注册
   *
   * @param account
   */
  Observable<ApiResponse> checkAccount(String account);
}
