/*
 * Debounces search input on the activity's searchHandler. Each text change cancels the pending
 * search, then schedules a new one 500 ms later unless the trimmed text is empty. The search
 * therefore runs only after a pause in typing.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CourseSearchTextWatcher implements TextWatcher {
    final CourseSearchActivity activity;

    CourseSearchTextWatcher(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String searchText = editable.toString().trim();
        // Message.obtain leaves what at 0, so this cancels the search queued by the previous
        // keystroke; typing "a" then "ab" within 500 ms searches only for "ab".
        activity.searchHandler.removeMessages(0);
        if (!TextUtils.isEmpty(searchText)) {
            Message localMessage = Message.obtain();
            localMessage.obj = searchText;
            activity.searchHandler.sendMessageDelayed(localMessage, 500);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
