/*
 * Restores full window opacity when LogoutPopup closes, undoing the 0.6 dim that
 * AccountManagerActivity applies when it shows the popup.
 */
package hik.fp.cloud.baseline.account.manage;

import android.widget.PopupWindow;

/**
 * 弹窗消失时恢复背景透明度
 */
class AccountManagerDismissListener implements PopupWindow.OnDismissListener {
    final AccountManagerActivity activity;

    AccountManagerDismissListener(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);//设置屏幕的背景透明度
    }
}
