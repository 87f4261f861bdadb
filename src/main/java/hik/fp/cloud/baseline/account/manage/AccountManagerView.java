/*
 * Adds to PageStateView the one callback that is used when logout finishes.
 */
package hik.fp.cloud.baseline.account.manage;

import hik.common.fp.basekit.base.PageStateView;

/**
 * 账号管理
 */
public interface AccountManagerView extends PageStateView {
    void navigateToLogin();
}
