/*
 * Links the version dialog's answer to a download. When onUpdate receives 1, a new ApkUpdater is
 * stored on the activity and starts downloading the saved URL; any other result does nothing.
 */
package hik.fp.cloud.baseline.version;

import hik.fp.cloud.baseline.common.util.ApkUpdater;
import hik.fp.cloud.baseline.dialog.VersionDialog;

class UpdateDialogCallback implements VersionDialog.UpdateListener {

    final VersionActivity activity;
    final String downloadUrl;

    UpdateDialogCallback(VersionActivity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onUpdate(int result) {
        if (1 == result) {
            activity.apkUpdater = new ApkUpdater(activity);
            activity.apkUpdater.download(downloadUrl);
        }
    }
}
