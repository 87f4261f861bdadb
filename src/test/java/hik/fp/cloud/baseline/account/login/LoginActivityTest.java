/*
 * Covers a first launch through the login screen. The launcher starts LoginActivity, and a consent
 * dialog must be accepted. A wrong password shows the tries-left toast and reveals the image-code
 * row, then the right password plus the drawn code logs in. The test then checks the stored token
 * prefix and the user held by the application, and that a second login screen does not show the
 * consent dialog again.
 */
package hik.fp.cloud.baseline.account.login;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hik.common.fp.util.AppPrefs;
import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.common.FpCloudApplication;
import hik.fp.cloud.baseline.dialog.ProtocolDialog;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestSupport {

    @Test
    public void wrongPasswordShowsTriesLeftThenCaptchaAndRightPasswordLogsIn() {
        // launchApp only starts the launcher; the login screen under test is built from the intent
        // that start produced.
        launchApp();
        LoginActivity login = Ui.launch(started(LoginActivity.class));
        // The consent dialog must be the latest dialog and already showing when the screen opens.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof ProtocolDialog && consent.isShowing());
        consent.findViewById(R.id.tv_cloud_dialog_protocol_agree).performClick();
        assertFalse(consent.isShowing());

        TextView name = login.findViewById(R.id.et_cloud_baseline_login_name);
        TextView password = login.findViewById(R.id.et_cloud_baseline_login_password);
        name.setText("demo");
        password.setText("wrong-Pass1");
        login.findViewById(R.id.btn_cloud_baseline_login).performClick();
        waitToast("密码错误，还可尝试4次");
        View captchaRow = login.findViewById(R.id.ll_cloud_baseline_login_verfy_code);
        // The image-code row appears after the first wrong password.
        assertEquals(View.VISIBLE, captchaRow.getVisibility());
        // Waits for the image to load, then takes the code from the server's record.
        String code = newCaptcha(login, null, "demo");

        password.setText("Demo@2024");
        ((TextView) login.findViewById(R.id.et_cloud_baseline_login_verfy_code)).setText(code);
        login.findViewById(R.id.btn_cloud_baseline_login).performClick();
        // Success is seen through the router's initModule call, after which the login screen
        // finishes.
        Ui.waitUntil(() -> routerCalls.contains("initModule"));
        assertTrue(login.isFinishing());
        // The stored session token keeps the "Bearer " prefix.
        assertTrue(AppPrefs.getInstance().getToken().startsWith("Bearer "));
        assertEquals("demo", FpCloudApplication.getInstance().getUser().getUserName());

        // the consent dialog shows only on the first run
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Counts every ProtocolDialog shown during this test. Exactly one means the second screen
        // skipped it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProtocolDialog).count());
    }
}
