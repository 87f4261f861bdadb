/*
 * Runs logout for the account screen. The model's logout stream is subscribed on io and observed
 * on the main thread, and LogoutSubscriber handles it by sending the view to login.
 */
package hik.fp.cloud.baseline.account.manage;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号管理P
 */
public class AccountManagerPresenter extends BasePresenter<AccountManagerDataSource, AccountManagerView> {
    public AccountManagerPresenter(AccountManagerDataSource dataSource, AccountManagerView view) {
        super(dataSource, view);
    }

    /**
     * 退出登录
     */
    public void logout() {
        model.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutSubscriber(this, context));
    }
}
