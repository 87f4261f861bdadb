package hik.fp.cloud.baseline.account.register;

import c.a.b_2;
import c.a.c_2;

import hik.fp.cloud.baseline.data.api.CloudApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterModelFactory implements b_2<RegisterModel> {

  public static RegisterModel provideModel(RegisterModule instance, CloudApi api) {
    return c_2.a(instance.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
