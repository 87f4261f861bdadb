/*
 * Holds the activity as AccountManagerView and creates an AccountManagerRepository over a given
 * CloudApi; the factories read both when the presenter is built.
 */
package hik.fp.cloud.baseline.account.manage;

import hik.fp.cloud.baseline.data.api.CloudApi;

/**
 * 账号管理
 */
public class AccountManagerModule {
    private AccountManagerView view;

    public AccountManagerModule(AccountManagerView view) {
        this.view = view;
    }

    public AccountManagerView getView() {
        return view;
    }

    /**
     * 获取数据源
     */
    public AccountManagerDataSource createDataSource(CloudApi api) {
        return new AccountManagerRepository(api);
    }

}
