/*
 * Checks the account manager screen for a logged-in user. It shows the title and user name.
 * Logging out through its popup sends the quit request, returns to login, and clears both the
 * stored token and the application user's token.
 */
package hik.fp.cloud.baseline.account.manage;

import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hik.common.fp.util.AppPrefs;
import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.common.FpCloudApplication;
import stubs.server.FpServer;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest extends AccountTestSupport {

    @Test
    public void showsTheUserAndLogsOutThroughThePopup() {
        // The screen reads the current user, so a real login comes first.
        login("demo", "Demo@2024");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        assertTrue(Ui.texts(manager).contains("账号管理"));
        assertEquals("demo", ((TextView) manager.findViewById(R.id.tv_cloud_baseline_account_manager_username)).getText().toString());

        manager.findViewById(R.id.btn_cloud_baseline_account_manager_logout).performClick();
        // The logout popup is found through the application shadow's latest popup window, not
        // among the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The logout entry inside the popup's content view is what ends the session.
        popup.getContentView().findViewById(R.id.tv_cloud_pop_logout_logout).performClick();

        started(LoginActivity.class);
        assertTrue(manager.isFinishing());
        // The last request the stub recorded must be the quit path, so logging out made a server
        // call.
        assertTrue(FpServer.get().lastRequest().getPath().endsWith("ln/gate/v1/app/quit"));
        // The stored token is cleared to an empty string rather than removed.
        assertEquals("", AppPrefs.getInstance().getToken());
        assertTrue(FpCloudApplication.getInstance().getUser().getToken().isEmpty());
    }
}
