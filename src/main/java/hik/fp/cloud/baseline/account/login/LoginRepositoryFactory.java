/*
 * Asks the given LoginModule for a repository over the supplied CloudApi, and throws
 * NullPointerException instead of ever returning null.
 */
package hik.fp.cloud.baseline.account.login;

import hik.fp.cloud.baseline.data.api.CloudApi;

public final class LoginRepositoryFactory {

    public static LoginRepository provideRepository(LoginModule instance, CloudApi api) {
        LoginRepository repository = instance.provideRepository(api);
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
