/*
 * Gets the account data source from AccountManagerModule.createDataSource, and throws
 * NullPointerException with a fixed message if the module returns null.
 */
package hik.fp.cloud.baseline.account.manage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hik.fp.cloud.baseline.data.api.CloudApi;

/**
 * Data source factory
 */
public final class AccountManagerDataSourceFactory implements Factory<AccountManagerDataSource> {
    public AccountManagerDataSourceFactory() {
    }

    /**
     * AccountManagerComponentImpl calls this with its module and its CloudApi.
     */
    public static AccountManagerDataSource provideDataSource(AccountManagerModule module, CloudApi api) {
        return Preconditions.checkNotNull(module.createDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AccountManagerDataSource get() {
        return provideDataSource(null, null);
    }
}
