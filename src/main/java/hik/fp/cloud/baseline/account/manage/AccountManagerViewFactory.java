/*
 * Returns the view held by AccountManagerModule, and throws NullPointerException with a fixed
 * message when the module holds none; AccountManagerComponentImpl calls the static provideView.
 */
package hik.fp.cloud.baseline.account.manage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 账号管理
 */
public final class AccountManagerViewFactory implements Factory<AccountManagerView> {
    public AccountManagerViewFactory() {
    }

    public static AccountManagerView provideView(AccountManagerModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AccountManagerView get() {
        return provideView(null);
    }
}
