package hik.fp.cloud.baseline.account.signup;

import hik.fp.cloud.baseline.data.api.CloudApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpModelFactory implements c.a.b_2<SignUpModel> {

  public static SignUpModel provideModel(SignUpModule instance, CloudApi api) {
    return c.a.c_2.a(instance.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
