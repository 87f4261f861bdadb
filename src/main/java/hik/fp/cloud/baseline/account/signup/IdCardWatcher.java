/*
 * Shows the ID-number clear icon only while the field has text, then calls
 * SignUpActivity.updateSubmitState to refresh the button.
 */
package hik.fp.cloud.baseline.account.signup;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import hik.fp.cloud.baseline.common.BaseTextWatcher;

/**
 * 证件号输入监听：有文字显示删除图标，反之隐藏，然后刷新按钮状态
 */
class IdCardWatcher extends BaseTextWatcher {

    final SignUpActivity activity;

    IdCardWatcher(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the icon frees its space when the field is empty.
        activity.idCardClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        activity.updateSubmitState();
    }
}
