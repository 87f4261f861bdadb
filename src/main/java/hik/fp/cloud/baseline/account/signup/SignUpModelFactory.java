/*
 * Asks the module for a SignUpModel over the given CloudApi. If the module returns null, it throws
 * NullPointerException with the quoted message.
 */
package hik.fp.cloud.baseline.account.signup;

import hik.fp.cloud.baseline.data.api.CloudApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpModelFactory {

  public static SignUpModel provideModel(SignUpModule instance, CloudApi api) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
