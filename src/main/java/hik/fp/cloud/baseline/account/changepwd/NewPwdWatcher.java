/*
 * Reacts to each edit of the new-password field: text that is not empty shows the clear icon and
 * rescores strength, while empty text hides the icon and greys the bars.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

//********New Pwd TextWatcher********
class NewPwdWatcher implements TextWatcher {

    final ChangePwdActivity activity;

    NewPwdWatcher(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            activity.newPwdClear.setVisibility(View.VISIBLE);
            // updateLevel also stores the score in pwdLevel, which isInputValid then reads.
            activity.updateLevel(s.toString());
        } else {
            activity.newPwdClear.setVisibility(View.GONE);
            activity.resetLevels();
        }
        // Runs in both branches so the button reflects the latest score; it also refreshes the
        // activity's snapshots of both inputs.
        activity.updateSubmitState();
    }
}
