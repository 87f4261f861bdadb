/*
 * Dismisses the HuiModalDialog's inner dialog only while it is showing, so a click after dismissal
 * does nothing.
 */
package hik.hui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final HuiModalDialog dialog;

    DismissClickListener(HuiModalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }

}
