/*
 * Click handler for the popup's confirm view: it runs the popup's OnConfirmListener and then
 * dismisses the popup.
 */
package hik.fp.cloud.baseline.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final LogoutPopup dialog;

    public ConfirmClickListener(LogoutPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // There is no null check here, so setOnConfirmListener must be called before a confirm
        // click.
        dialog.listener.onConfirm();

        dialog.dismiss();
    }
}
