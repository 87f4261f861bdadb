/*
 * Supplies the phone screen's view from ForgetPwdPhoneModule, failing with NullPointerException if
 * the module holds none. The component calls provideView statically when it builds the presenter.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdPhoneViewFactory implements Factory<ForgetPwdPhoneView> {

  private final ForgetPwdPhoneModule module;

  public ForgetPwdPhoneViewFactory(ForgetPwdPhoneModule module) {
    this.module = module;
  }

  @Override
  public ForgetPwdPhoneView get() {
    return provideView(module);
  }

  public static ForgetPwdPhoneView provideView(ForgetPwdPhoneModule instance) {
    ForgetPwdPhoneView provided = instance.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
