/*
 * Ties userNameClear to focus. On gaining focus the icon is visible only if userNameEdit already
 * has text. On losing focus it is always hidden with GONE, so the icon never stays on an unfocused
 * user name field after this callback.
 */
package hik.fp.cloud.baseline.account.signup;

import android.text.TextUtils;
import android.view.View;

/**
 * 用户名输入框焦点改变监听类
 *
 */
class UserNameFocusListener implements View.OnFocusChangeListener {

    final SignUpActivity activity;

    UserNameFocusListener(SignUpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //输入框聚焦，有文字则显示删除按钮，反之则隐藏
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.userNameEdit.getText().toString())) {
                activity.userNameClear.setVisibility(View.VISIBLE);
            } else {
                activity.userNameClear.setVisibility(View.GONE);
            }
        } else {
            activity.userNameClear.setVisibility(View.GONE);
        }
    }
}
