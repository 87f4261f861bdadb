/*
 * Ties the id card clear icon to focus. Gaining focus shows idCardClear only if idCardEdit already
 * holds text. Losing focus always hides it, so right after this callback an unfocused id card
 * field shows no clear icon.
 */
package hik.fp.cloud.baseline.account.signup;

import android.text.TextUtils;
import android.view.View;

/**
 * 证件号输入框焦点改变监听类
 *
 */
class IdCardFocusListener implements View.OnFocusChangeListener {

    final SignUpActivity activity;

    IdCardFocusListener(SignUpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //输入框聚焦，有文字则显示删除按钮，反之则隐藏
        if (hasFocus) {
            if (!TextUtils.isEmpty(activity.idCardEdit.getText().toString())) {
                activity.idCardClear.setVisibility(View.VISIBLE);
            } else {
                activity.idCardClear.setVisibility(View.GONE);
            }
        } else {
            activity.idCardClear.setVisibility(View.GONE);
        }
    }
}
