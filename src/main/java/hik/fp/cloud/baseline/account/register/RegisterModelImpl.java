/*
 * Implements RegisterModel as a thin pass-through to CloudApi. register forwards the request
 * unchanged. checkAccount wraps the account string in a VerifyCodeRequest and calls
 * verifyRegisterCode. Nothing is cached or transformed here, and the returned ApiResponse streams
 * are left for the caller to unwrap.
 */
package hik.fp.cloud.baseline.account.register;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.request.RegisterRequest;
import hik.fp.cloud.baseline.data.entity.request.VerifyCodeRequest;

import io.reactivex.Observable;

/**
 * 注册数据处理类{@link RegisterModel}的实现类
 *
 */
public class RegisterModelImpl implements RegisterModel {

  private CloudApi dataSource;

  public RegisterModelImpl(CloudApi api) {
    this.dataSource = api;
  }

  @Override
  public Observable<ApiResponse> register(RegisterRequest requestParams) {
    return dataSource.register(requestParams);
  }

  @Override
  public Observable<ApiResponse> checkAccount(String account) {
    return dataSource.verifyRegisterCode(new VerifyCodeRequest(account));
  }
}
