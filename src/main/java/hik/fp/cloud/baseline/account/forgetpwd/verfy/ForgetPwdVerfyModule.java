/*
 * Holds the code-entry screen's view and creates its repository; both factories read from it.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import hik.fp.cloud.baseline.data.api.CloudApi;

public class ForgetPwdVerfyModule {

  private ForgetPwdVerfyView view;

  public ForgetPwdVerfyModule(ForgetPwdVerfyView view) {
    this.view = view;
  }

  public ForgetPwdVerfyView getView() {
    return view;
  }

  public ForgetPwdVerfyModel provideRepository(CloudApi cloudApi) {
    return new ForgetPwdVerfyRepository(cloudApi);
  }
}
