/*
 * Shows the confirm-password clear icon only while the field has text, then asks ChangePwdActivity
 * to recompute whether submit is allowed.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 确认密码输入监听：有文字显示删除图标，反之隐藏，然后刷新按钮状态
 */
class ConfirmPwdWatcher extends BaseTextWatcher {

    final ChangePwdActivity activity;

    ConfirmPwdWatcher(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the activity's views directly, so they must be bound before any text changes.
        activity.confirmPwdClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        activity.updateSubmitState();
    }
}
