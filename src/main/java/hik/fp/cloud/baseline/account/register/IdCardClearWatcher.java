/*
 * After each edit of the watched field, asks the activity to refresh its register button. It then
 * shows phoneClearIcon while the text is non-empty and hides it with GONE when the text is empty.
 */
package hik.fp.cloud.baseline.account.register;

import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 账户名输入监听类
 *
 */
class IdCardClearWatcher extends BaseTextWatcher {

  final RegisterActivity activity;

  IdCardClearWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(android.text.Editable s) {
    activity.updateRegisterButton();
    // 输入框有文字则显示删除图标，反之则隐藏
    if (!TextUtils.isEmpty(s.toString())) {
      activity.phoneClearIcon.setVisibility(View.VISIBLE);
    } else {
      activity.phoneClearIcon.setVisibility(View.GONE);
    }
  }
}
