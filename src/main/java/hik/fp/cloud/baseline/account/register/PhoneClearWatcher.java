/*
 * After each edit of the watched field, asks the activity to refresh its register button. It then
 * shows verifyClearIcon while the text is non-empty and hides it with GONE once the field is
 * cleared.
 */
package hik.fp.cloud.baseline.account.register;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 手机号输入监听类
 *
 */
class PhoneClearWatcher extends BaseTextWatcher {

  final RegisterActivity activity;

  PhoneClearWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.updateRegisterButton();
    // 输入框有文字则显示删除图标，反之则隐藏
    if (!TextUtils.isEmpty(s.toString())) {
      activity.verifyClearIcon.setVisibility(View.VISIBLE);
    } else {
      activity.verifyClearIcon.setVisibility(View.GONE);
    }
  }
}
