/*
 * Model for the phone screen that forwards the code request to CloudApi.getForgetMsgCaptcha, the
 * same call ForgetPwdVerfyRepository.sendCode uses for forget-flow re-sends.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import io.reactivex.Observable;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;

public class ForgetPwdPhoneRepository implements ForgetPwdPhoneModel {

  private CloudApi dataSource;

  public ForgetPwdPhoneRepository(CloudApi dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public Observable<ApiResponse> requestVerifyCode(String telephone) {
   return dataSource.getForgetMsgCaptcha(telephone);
  }
}
