package hik.fp.cloud.baseline.account.login;

import hik.fp.cloud.baseline.data.api.CloudApi;

public final class LoginRepositoryFactory implements c.a.b_2<LoginRepository> {

    /**
     * Delegates to LoginModule, so each call yields a fresh LoginRepositoryImpl over the given
     * CloudApi.
     */
    public static LoginRepository provideRepository(LoginModule instance, CloudApi api) {
        LoginRepository repository = instance.provideRepository(api);
        c.a.c_2.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
