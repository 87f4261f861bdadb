package hik.fp.cloud.baseline.account.changepwd;

import hik.fp.cloud.baseline.data.api.CloudApi;

public final class ChangePwdRepositoryFactory implements c.a.b_2<ChangePwdModel> {
  /**
   * Called each time ChangePwdComponent builds a presenter, so every call makes a new repository.
   */
  public static ChangePwdModel proxyProvideRepository(ChangePwdModule module, CloudApi api) {
    ChangePwdModel model = module.provideRepository(api);
    c.a.c_2.a(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
