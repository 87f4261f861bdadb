/*
 * After each edit, refreshes the register button and ties the password widgets to the text.
 * Non-empty text shows passwordClearIcon and recomputes password strength. Empty text hides the
 * icon and clears the strength levels, so no old level stays on screen.
 */
package hik.fp.cloud.baseline.account.register;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 密码输入监听类
 *
 */
class NameClearWatcher extends BaseTextWatcher {

  final RegisterActivity activity;

  NameClearWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.updateRegisterButton();
    // 输入框有文字则显示删除图标，反之则隐藏
    if (!TextUtils.isEmpty(s.toString())) {
      activity.passwordClearIcon.setVisibility(View.VISIBLE);
      activity.updatePasswordStrength();
    } else {
      activity.passwordClearIcon.setVisibility(View.GONE);
      activity.clearPasswordLevels();
    }
  }
}
