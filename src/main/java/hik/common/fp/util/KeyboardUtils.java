/*
 * Hides the soft keyboard for the window a given view belongs to.
 */
package hik.common.fp.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * @param context  上下文
     * @param editText 具体输入对象
     */
    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The view must be attached to a window; flags 0 means no special hide behaviour.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
