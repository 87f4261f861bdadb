/*
 * Walks the whole forgotten-password flow from the login screen: phone number, SMS code, new
 * password, then a login with that password. Each screen is built from the intent its predecessor
 * started, and the SMS code is read back from the stub server's account routes.
 */
package hik.fp.cloud.baseline.account.forgetpwd;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.changepwd.ChangePwdActivity;
import hik.fp.cloud.baseline.account.forgetpwd.phone.ForgetPwdPhoneActivity;
import hik.fp.cloud.baseline.account.forgetpwd.verfy.ForgetPwdVerfyActivity;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import testutil.Ui;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AccountTestSupport {

    @Test
    public void phoneSmsCodeAndNewPasswordResetThePasswordThatThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_cloud_baseline_forget_password).performClick();
        // The phone screen comes from the intent the forgot-password link started.
        ForgetPwdPhoneActivity phone = Ui.launch(started(ForgetPwdPhoneActivity.class));
        ((TextView) phone.findViewById(R.id.et_cloud_baseline_forget_pwd_phone_tel)).setText("13800138000");
        phone.findViewById(R.id.btn_cloud_baseline_forget_pwd_phone).performClick();

        ForgetPwdVerfyActivity verify = Ui.launch(started(ForgetPwdVerfyActivity.class));
        // The tip masks the middle four digits of 13800138000: 138, then ****, then 8000.
        assertEquals("验证码已发送至手机138****8000",
                ((TextView) verify.findViewById(R.id.tv_cloude_forget_pwd_tips)).getText().toString());
        ((TextView) verify.findViewById(R.id.et_cloud_baseline_forget_pwd_verfy_code)).setText(routes().smsCode("13800138000"));
        verify.findViewById(R.id.btn_cloud_baseline_forget_pwd_verfy_code_sure).performClick();

        ChangePwdActivity change = Ui.launch(started(ChangePwdActivity.class));
        assertEquals("找回密码", ((TextView) change.findViewById(R.id.fp_cloud_tv_title)).getText().toString());
        ((TextView) change.findViewById(R.id.et_cloud_baseline_change_password_new)).setText("NewPass#2025");
        // The strength label updates from the first field alone, before the confirmation is typed.
        assertEquals("强", ((TextView) change.findViewById(R.id.tv_cloud_baseline_password_level)).getText().toString());
        ((TextView) change.findViewById(R.id.et_cloud_baseline_change_password_new_again)).setText("NewPass#2025");
        // The click is retried on each poll until the success toast appears.
        Ui.waitUntil(() -> {
            change.findViewById(R.id.btn_cloud_baseline_change_password_sure).performClick();
            return Ui.toasts().contains("修改成功");
        });
        // A successful reset returns to the login screen.
        started(LoginActivity.class);

        // Logging in with the new password shows the reset reached the server.
        login("demo", "NewPass#2025");
    }
}
