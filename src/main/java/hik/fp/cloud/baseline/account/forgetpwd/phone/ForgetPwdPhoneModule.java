/*
 * Holds the phone screen's view and creates its repository; the view and model factories both read
 * from it.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import hik.fp.cloud.baseline.data.api.CloudApi;

public class ForgetPwdPhoneModule {

  private ForgetPwdPhoneView view;

  public ForgetPwdPhoneModule(ForgetPwdPhoneView view) {
    this.view = view;
  }

  public ForgetPwdPhoneView getView() {
    return view;
  }

  public ForgetPwdPhoneModel provideRepository(CloudApi cloudApi) {
    return new ForgetPwdPhoneRepository(cloudApi);
  }
}
