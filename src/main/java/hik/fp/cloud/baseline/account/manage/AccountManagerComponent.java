package hik.fp.cloud.baseline.account.manage;

/**
 * 账号管理
 */
public interface AccountManagerComponent {
    /**
     * inject
     */
    void inject(AccountManagerActivity activity);
}
