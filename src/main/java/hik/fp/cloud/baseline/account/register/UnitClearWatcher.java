/*
 * After each edit of the watched field, asks the activity to refresh its register button. It then
 * shows nameClearIcon while the text is non-empty and hides it with GONE when the field becomes
 * empty.
 */
package hik.fp.cloud.baseline.account.register;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 用户昵称输入监听类
 *
 */
class UnitClearWatcher extends BaseTextWatcher {

  final RegisterActivity activity;

  UnitClearWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.updateRegisterButton();
    // 输入框有文字则显示删除图标，反之则隐藏
    if (!TextUtils.isEmpty(s.toString())) {
      activity.nameClearIcon.setVisibility(View.VISIBLE);
      activity.updatePasswordStrength();
    } else {
      activity.nameClearIcon.setVisibility(View.GONE);
    }
  }
}
