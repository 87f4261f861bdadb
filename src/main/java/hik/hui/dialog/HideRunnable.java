/*
 * A Runnable that hides the given non-modal dialog by setting its visibility to GONE when run.
 */
package hik.hui.dialog;

import android.view.View;

class HideRunnable implements Runnable {
    final HuiNonModalDialog dialog;

    HideRunnable(HuiNonModalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.setVisibility(View.GONE);
    }
}
