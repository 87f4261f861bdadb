/*
 * Supplies the code-entry screen's view from ForgetPwdVerfyModule, failing with
 * NullPointerException if the module holds none. The component calls provideView statically when
 * it builds the presenter.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdVerfyViewFactory implements Factory<ForgetPwdVerfyView> {

  private final ForgetPwdVerfyModule module;

  public ForgetPwdVerfyViewFactory(ForgetPwdVerfyModule module) {
    this.module = module;
  }

  @Override
  public ForgetPwdVerfyView get() {
    return provideView(module);
  }

  public static ForgetPwdVerfyView provideView(ForgetPwdVerfyModule instance) {
    ForgetPwdVerfyView provided = instance.getView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
