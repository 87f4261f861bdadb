/*
 * Click handler for the logout popup's cancel view; it only dismisses the given popup.
 */
package hik.fp.cloud.baseline.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final LogoutPopup dialog;

    public CancelClickListener(LogoutPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
