/*
 * Applies progress values that ApkUpdater.downloadFile() posts with what 1001 to the updater's
 * dialog on the handler's looper. Values are ignored once the dialog has been cleared.
 */
package hik.fp.cloud.baseline.common.util;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final ApkUpdater updater;

    ProgressHandler(ApkUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1001 && this.updater.progressDialog != null) {
            this.updater.progressDialog.setProgress(((Integer) msg.obj).intValue());
        }
    }
}
