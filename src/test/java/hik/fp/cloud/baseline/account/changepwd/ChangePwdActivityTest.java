/*
 * Two end-to-end password-change paths through real screens: from the account manager with an SMS
 * code, and forced at login for an account that is not yet activated. Each step builds the next
 * screen from the intent the previous one started, read with started(). setNewPassword ends by
 * waiting for the login screen, and a final login with the new password shows the server accepted
 * it.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.forgetpwd.verfy.ForgetPwdVerfyActivity;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.account.manage.AccountManagerActivity;
import testutil.Ui;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest extends AccountTestSupport {

    /**
     * Both fields get the same password, and the expected success toast is passed in, since the
     * two flows report success with different text.
     */
    private void setNewPassword(ChangePwdActivity change, String password, String toast) {
        ((TextView) change.findViewById(R.id.et_cloud_baseline_change_password_new)).setText(password);
        ((TextView) change.findViewById(R.id.et_cloud_baseline_change_password_new_again)).setText(password);
        // The click sits inside the wait, so it is repeated on every poll until the expected toast
        // appears.
        Ui.waitUntil(() -> {
            change.findViewById(R.id.btn_cloud_baseline_change_password_sure).performClick();
            return Ui.toasts().contains(toast);
        });
        // After success, the screen is expected to send the user back to the login screen.
        started(LoginActivity.class);
    }

    @Test
    public void accountManagerChangesThePasswordWithAnSmsCode() {
        login("demo", "Demo@2024");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        manager.findViewById(R.id.fl_cloud_baseline_account_manager_modify_pwd).performClick();
        // The verify screen is built from the intent the manager started, then its title is
        // checked.
        ForgetPwdVerfyActivity verify = Ui.launch(started(ForgetPwdVerfyActivity.class));
        assertEquals("修改密码", ((TextView) verify.findViewById(R.id.fp_cloud_tv_title)).getText().toString());
        verify.findViewById(R.id.btn_fp_cloud_baseline_forget_pwd_get_verfy_code).performClick();
        waitToast("验证码已发送");
        ((TextView) verify.findViewById(R.id.et_cloud_baseline_forget_pwd_verfy_code)).setText(routes().smsCode("13800138000"));
        verify.findViewById(R.id.btn_cloud_baseline_forget_pwd_verfy_code_sure).performClick();

        ChangePwdActivity change = Ui.launch(started(ChangePwdActivity.class));
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.fp_cloud_tv_title)).getText().toString());
        setNewPassword(change, "Changed#2025", "修改成功");
        // Cleared so the next login waits for a new initModule rather than returning on the first
        // login's entry.
        routerCalls.clear();
        login("demo", "Changed#2025");
    }

    @Test
    public void accountToActivateSetsAPasswordAtLoginAndThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_cloud_baseline_login_name)).setText("newbie");
        ((TextView) login.findViewById(R.id.et_cloud_baseline_login_password)).setText("Init@2024");
        login.findViewById(R.id.btn_cloud_baseline_login).performClick();

        // The account's first login opens the password screen instead of reaching home, and no
        // initModule is recorded.
        Activity change = Ui.launch(started(ChangePwdActivity.class));
        setNewPassword((ChangePwdActivity) change, "Active#2025", "激活成功");
        login("newbie", "Active#2025");
    }
}
