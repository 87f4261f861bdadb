/*
 * Gets the repository from the module and throws if it is null, so the presenter never receives a
 * null model.
 */
package hik.fp.cloud.baseline.account.changepwd;

import hik.fp.cloud.baseline.data.api.CloudApi;

public final class ChangePwdRepositoryFactory {
  public static ChangePwdModel proxyProvideRepository(ChangePwdModule module, CloudApi api) {
    ChangePwdModel model = module.provideRepository(api);
    dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
