/*
 * Background thread that downloads through ApkUpdater.downloadFile() and installs the result if it
 * is non-null. It then dismisses and clears the updater's dialog; exceptions are only printed.
 */
package hik.fp.cloud.baseline.common.util;

import java.io.File;

class DownloadThread extends Thread {
    final ApkUpdater updater;
    final String url;

    DownloadThread(ApkUpdater updater, String url) {
        this.updater = updater;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            File apkFile = this.updater.downloadFile(this.url, this.updater.progressDialog);
            if (apkFile != null) {
                this.updater.install(apkFile);
            }
            this.updater.progressDialog.dismiss();
            // Clearing it makes ProgressHandler ignore any progress message still queued.
            this.updater.progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
