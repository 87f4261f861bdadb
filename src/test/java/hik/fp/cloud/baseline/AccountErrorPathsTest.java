/*
 * Account-module tests of refusal paths. Each builds a real account screen, fills fields through
 * type(), clicks, and waits for the expected toast with waitToast. They cover: the login button's
 * clickable state; phone and code checks that stop before a request; password strength and
 * mismatch; an ID-card check digit; a revoked token forcing logout when the mine tab is shown; and
 * the image-code and lockout sequence after wrong passwords. Sessions come from
 * AccountTestSupport.login, and server state is read through routes() on the stub FpServer.
 */
package hik.fp.cloud.baseline;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hik.common.fp.util.AppPrefs;
import hik.fp.cloud.baseline.account.changepwd.ChangePwdActivity;
import hik.fp.cloud.baseline.account.forgetpwd.phone.ForgetPwdPhoneActivity;
import hik.fp.cloud.baseline.account.forgetpwd.verfy.ForgetPwdVerfyActivity;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.account.register.RegisterActivity;
import hik.fp.cloud.baseline.account.signup.SignUpActivity;
import stubs.server.FpServer;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorPathsTest extends AccountTestSupport {

    /**
     * setText fires any TextWatcher the screen registered, just as typing would.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void loginButtonStaysDimmedUntilNameAndPasswordAreTyped() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_cloud_baseline_login_name, "demo");
        // Only the name is filled at this point, so the button's state is checked before the
        // password field changes.
        assertFalse(login.findViewById(R.id.btn_cloud_baseline_login).isClickable());
        type(login, R.id.et_cloud_baseline_login_password, "Demo@2024");
        assertTrue(login.findViewById(R.id.btn_cloud_baseline_login).isClickable());
    }

    @Test
    public void emptyOrInvalidPhonesAndEmptyCodesAreRefusedBeforeAnyRequest() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With the phone field still empty, the click should be refused with the empty-phone
        // toast.
        register.findViewById(R.id.fp_cloud_tv_register_send_verify_code).performClick();
        waitToast("请输入手机号");
        // A ten-digit number, which the screen refuses with a format toast rather than the
        // empty-phone one.
        type(register, R.id.fp_cloud_et_register_user_phone, "2370013700");
        // Runs 1.1 s of fake main-looper time, so tasks the first click posted with a delay up to
        // that long have run before the second click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        register.findViewById(R.id.fp_cloud_tv_register_send_verify_code).performClick();
        waitToast("手机号格式不正确");

        ForgetPwdPhoneActivity phone = Robolectric.buildActivity(ForgetPwdPhoneActivity.class).setup().get();
        type(phone, R.id.et_cloud_baseline_forget_pwd_phone_tel, "1380013800");
        phone.findViewById(R.id.btn_cloud_baseline_forget_pwd_phone).performClick();
        waitToast("请输入正确的手机号");
        // No SMS code on record for this number shows that the refusal happened before any request
        // reached the server.
        assertNull(routes().smsCode("1380013800"));

        // The verify screen is built directly from a handle_type and a phone number in its intent,
        // so its empty-code check runs without the phone screen in front of it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdVerfyActivity.class)
                .putExtra("handle_type", 1).putExtra("telphone", "13800138000");
        ForgetPwdVerfyActivity verify = Robolectric.buildActivity(ForgetPwdVerfyActivity.class, intent).setup().get();
        verify.findViewById(R.id.btn_cloud_baseline_forget_pwd_verfy_code_sure).performClick();
        waitToast("请输入验证码");
    }

    @Test
    public void weakOrDifferingNewPasswordsAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class)
                .putExtra("handle_type", 1).putExtra("user_name", "demo");
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        // Eight lowercase letters in both fields: they match, yet the button stays non-clickable,
        // and a click still gives the strength toast.
        type(change, R.id.et_cloud_baseline_change_password_new, "abcdefgh");
        type(change, R.id.et_cloud_baseline_change_password_new_again, "abcdefgh");
        assertFalse(change.findViewById(R.id.btn_cloud_baseline_change_password_sure).isClickable());
        change.findViewById(R.id.btn_cloud_baseline_change_password_sure).performClick();
        waitToast("密码强度过低，请重新设置");
        // Two strong passwords that differ in one character pass the strength check and reach the
        // mismatch check.
        type(change, R.id.et_cloud_baseline_change_password_new, "NewPass#2025");
        type(change, R.id.et_cloud_baseline_change_password_new_again, "NewPass#2026");
        change.findViewById(R.id.btn_cloud_baseline_change_password_sure).performClick();
        waitToast("两次输入的密码不一致");
    }

    @Test
    public void idCardWithAWrongCheckDigitIsRefused() {
        login("demo", "Demo@2024");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Waits until the screen has filled the user name, so the form has loaded before the ID
        // card is typed and committed.
        Ui.waitUntil(() -> ((TextView) signUp.findViewById(R.id.fp_cloud_et_signup_uesr_name)).length() > 0);
        // By the test's premise, this number's last digit fails the check, and the screen must
        // refuse it and stay open.
        type(signUp, R.id.fp_cloud_et_signup_id_card, "110105194912310021");
        signUp.findViewById(R.id.fp_cloud_btn_commit).performClick();
        waitToast("身份证号不正确");
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void aRevokedTokenForcesLogoutFromTheMineTab() {
        login("demo", "Demo@2024");
        // The stored token is "Bearer " plus the bare token. substring(7) drops those seven
        // characters to get the value the server issued and now revokes.
        FpServer.get().revokeToken(AppPrefs.getInstance().getToken().substring(7));
        // A bare FragmentActivity stands in for the home screen that hosts the mine tab.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = showMineTab(home);
        // Showing the tab makes a request with the revoked token. The test waits for the login
        // screen to start, then checks the toast, the token cleared to an empty string, and that
        // the fragment is still added.
        started(LoginActivity.class);
        assertTrue(Ui.toasts().contains("登录已失效，请重新登录"));
        assertEquals("", AppPrefs.getInstance().getToken());
        assertTrue(mine.isAdded());
    }

    @Test
    public void wrongImageCodeIsRefusedAndFiveWrongPasswordsLockTheAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_cloud_baseline_login_name, "demo");
        type(login, R.id.et_cloud_baseline_login_password, "Wrong#2024");
        login.findViewById(R.id.btn_cloud_baseline_login).performClick();
        // The first wrong password also brings up the image code, which the next attempt must
        // fill.
        waitToast("密码错误，还可尝试4次");
        android.widget.ImageView image = login.findViewById(R.id.iv_cloud_baseline_login_verfy_img);
        // Prefixing "x" makes the typed code wrong whatever the server drew, while newCaptcha
        // still waits for the image to appear.
        type(login, R.id.et_cloud_baseline_login_verfy_code, "x" + newCaptcha(login, null, "demo"));
        // The current drawable is kept, so each later newCaptcha call waits for a different image,
        // meaning a code drawn after the previous attempt.
        Object shown = image.getDrawable();
        login.findViewById(R.id.btn_cloud_baseline_login).performClick();
        waitToast("图形验证码错误");
        // Right codes with the wrong password count down. Left 3, 2 and 1 give the tries-left
        // toast, and left 0 gives the lock toast. That makes the fifth wrong password the locking
        // one; the wrong image code was not counted.
        for (int left = 3; left >= 0; left--) {
            type(login, R.id.et_cloud_baseline_login_verfy_code, newCaptcha(login, shown, "demo"));
            shown = image.getDrawable();
            login.findViewById(R.id.btn_cloud_baseline_login).performClick();
            waitToast(left > 0 ? "密码错误，还可尝试" + left + "次" : "账号已锁定，请30分钟后再试");
        }
    }
}
