/*
 * Gives TextWatcher empty before- and on-change callbacks, so a subclass only has to implement
 * afterTextChanged.
 */
package hik.fp.cloud.baseline.common;

import android.text.TextWatcher;

/**
 * 输入监听基类：只需实现 afterTextChanged
 */
public abstract class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
