/*
 * Checks the version screen. It shows the installed version, and the update check either offers
 * the server's newer version in a VersionDialog or shows a toast saying the app is already
 * current. Accepting the update downloads the package into external storage and starts an install
 * view intent whose data is a FileProvider URI. Without mounted storage, the progress dialog
 * closes and nothing is started. Every test waits for the dialog because the check request
 * finishes asynchronously.
 */
package hik.fp.cloud.baseline.version;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.dialog.VersionDialog;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest extends AccountTestSupport {

    @Test
    public void checkShowsTheNewerVersionOrAlreadyNewest() {
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        assertTrue(Ui.texts(version).contains("当前版本：1.0.0"));
        version.findViewById(R.id.tv_cloud_activity_version_check_update).performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so waiting for its
        // type is how the test detects the check result.
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.tv_cloud_dialog_version_msg))
                .getText().toString().equals("发现新版本2.0.0，是否更新？"));
        dialog.findViewById(R.id.tv_cloud_dialog_version_cancel).performClick();

        // publishVersion makes the server's latest version equal the installed one, so the same
        // click must now show the "already newest" toast instead of a dialog.
        routes().publishVersion("1.0.0");
        version.findViewById(R.id.tv_cloud_activity_version_check_update).performClick();
        waitToast("已是最新版本");
    }

    @Test
    public void updateWithoutStorageClosesTheProgressAndInstallsNothing() {
        // Robolectric's Environment now reports removed storage, so the download has nowhere to
        // write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        version.findViewById(R.id.tv_cloud_activity_version_check_update).performClick();
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cloud_dialog_version_update).performClick();
        // The update click shows the progress dialog as the latest one. It is captured at once,
        // before any other dialog can appear.
        Dialog progress = ShadowDialog.getLatestDialog();
        Ui.waitUntil(() -> !progress.isShowing());
        // peek leaves the started-activity queue untouched; null means no install intent was
        // issued.
        assertNull(shadowOf(version.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void updateDownloadsTheApkAndStartsItsInstall() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        version.findViewById(R.id.tv_cloud_activity_version_check_update).performClick();
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cloud_dialog_version_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        // the main looper stays paused while the download runs, so its progress messages are handled after it ends
        long end = System.currentTimeMillis() + 10_000;
        // Sleeps in real time, without idling the looper, and only peeks, so the intent stays
        // queued for Ui.nextStarted. It gives up after ten seconds, and nextStarted then waits up
        // to another ten.
        while (shadowOf(version.getApplication()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        Intent install = Ui.nextStarted();
        // Idling the looper in waitUntil delivers the held progress messages, after which the
        // dialog must have closed.
        Ui.waitUntil(() -> !progress.isShowing());
        File apk = new File(Environment.getExternalStorageDirectory(), "hik_fpCloud/fpcloud.apk");
        // The file holds the bytes the server sent for the offered version, which ties the saved
        // file to "2.0.0".
        assertEquals("fpcloud 2.0.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is compared with a URI built for the same file and authority string, so the app
        // must use that authority.
        assertEquals(FileProvider.getUriForFile(version, "hik.business.fp.cwophone.fileprovider", apk), install.getData());
    }
}
