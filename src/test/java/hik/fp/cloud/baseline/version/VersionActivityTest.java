package hik.fp.cloud.baseline.version;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.dialog.VersionDialog;
import testutil.Ui;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest extends AccountTestSupport {

    @Test
    public void checkShowsTheNewerVersionOrAlreadyNewest() {
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        assertTrue(Ui.texts(version).contains("当前版本：1.0.0"));
        version.findViewById(R.id.tv_cloud_activity_version_check_update).performClick();
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.tv_cloud_dialog_version_msg))
                .getText().toString().equals("发现新版本2.0.0，是否更新？"));
        dialog.findViewById(R.id.tv_cloud_dialog_version_cancel).performClick();

        routes().publishVersion("1.0.0");
        version.findViewById(R.id.tv_cloud_activity_version_check_update).performClick();
        waitToast("已是最新版本");
    }
}
