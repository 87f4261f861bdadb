/*
 * Provides the phone screen's model by asking ForgetPwdPhoneModule for a repository over a
 * CloudApi and refusing a null result. The component calls the static provideRepository directly;
 * get() fetches a fresh CloudApi from its provider on every call.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hik.fp.cloud.baseline.data.api.CloudApi;

public final class ForgetPwdPhoneModelFactory implements Factory<ForgetPwdPhoneModel> {

  private final ForgetPwdPhoneModule module;
  private final Provider<CloudApi> cloudApiProvider;

  public ForgetPwdPhoneModelFactory(ForgetPwdPhoneModule module, Provider<CloudApi> cloudApiProvider) {
    this.module = module;
    this.cloudApiProvider = cloudApiProvider;
  }

  @Override
  public ForgetPwdPhoneModel get() {
    return provideRepository(module, cloudApiProvider.get());
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static ForgetPwdPhoneModel provideRepository(ForgetPwdPhoneModule instance, CloudApi cloudApi) {
    ForgetPwdPhoneModel provided = instance.provideRepository(cloudApi);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
