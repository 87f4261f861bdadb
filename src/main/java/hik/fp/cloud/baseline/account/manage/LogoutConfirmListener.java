/*
 * Starts logout when the user confirms in LogoutPopup, by calling logout on the activity's
 * presenter.
 */
package hik.fp.cloud.baseline.account.manage;

import hik.fp.cloud.baseline.dialog.LogoutPopup;

/**
 * 退出登录
 */
class LogoutConfirmListener implements LogoutPopup.OnConfirmListener {
    final AccountManagerActivity activity;

    LogoutConfirmListener(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.presenter.logout();
    }
}
