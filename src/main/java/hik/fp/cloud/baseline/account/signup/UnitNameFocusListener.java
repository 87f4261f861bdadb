/*
 * Ties unitNameClear to focus. Gaining focus shows it only when unitNameEdit holds text. Losing
 * focus always hides it, so the unit name field shows no clear icon while unfocused after this
 * callback.
 */
package hik.fp.cloud.baseline.account.signup;

import android.text.TextUtils;
import android.view.View;

/**
 * 单位名字输入框焦点改变监听类
 *
 */
class UnitNameFocusListener implements View.OnFocusChangeListener {

  final SignUpActivity activity;

  UnitNameFocusListener(SignUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // 输入框聚焦，有文字则显示删除按钮，反之则隐藏
    if (hasFocus) {
      if (!TextUtils.isEmpty(activity.unitNameEdit.getText().toString())) {
        activity.unitNameClear.setVisibility(View.VISIBLE);
      } else {
        activity.unitNameClear.setVisibility(View.GONE);
      }
    } else {
      activity.unitNameClear.setVisibility(View.GONE);
    }
  }
}
