/*
 * Provides the code-entry screen's model by asking ForgetPwdVerfyModule for a repository over a
 * CloudApi and refusing a null result. The component calls the static provideRepository; get()
 * fetches a CloudApi from its provider each time.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hik.fp.cloud.baseline.data.api.CloudApi;

public final class ForgetPwdVerfyModelFactory implements Factory<ForgetPwdVerfyModel> {

  private final ForgetPwdVerfyModule module;
  private final Provider<CloudApi> cloudApiProvider;

  public ForgetPwdVerfyModelFactory(ForgetPwdVerfyModule module, Provider<CloudApi> cloudApiProvider) {
    this.module = module;
    this.cloudApiProvider = cloudApiProvider;
  }

  @Override
  public ForgetPwdVerfyModel get() {
    return provideRepository(module, cloudApiProvider.get());
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static ForgetPwdVerfyModel provideRepository(ForgetPwdVerfyModule instance, CloudApi cloudApi) {
    ForgetPwdVerfyModel provided = instance.provideRepository(cloudApi);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
