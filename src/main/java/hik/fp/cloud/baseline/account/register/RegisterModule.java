/*
 * Holds the RegisterView given at construction. Each provideModel call creates a new
 * RegisterModelImpl, and the view and model factories read both from this module.
 */
package hik.fp.cloud.baseline.account.register;

import hik.fp.cloud.baseline.data.api.CloudApi;

/**
 * 注册界面Module，用于注入{@link RegisterModel} 和 {@link RegisterView}
 */
public class RegisterModule {

  private RegisterView view;

  public RegisterModule(RegisterView view) {
    this.view = view;
  }

  public RegisterView getView() {
    return view;
  }

  public RegisterModel provideModel(CloudApi api) {
    return new RegisterModelImpl(api);
  }
}
