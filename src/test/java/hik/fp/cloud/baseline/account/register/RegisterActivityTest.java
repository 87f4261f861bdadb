/*
 * Drives the register flow end to end: the login screen's register link opens the register screen,
 * an SMS code is requested and read back from the test server's routes(), the password-strength
 * label is checked, and submitting works only once the agreement box is ticked. It ends by logging
 * in with the new name and password through the inherited login helper.
 */
package hik.fp.cloud.baseline.account.register;

import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountTestSupport {

    @Test
    public void smsCodeStrengthAndAgreementRegisterAnAccountThatLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.fp_cloud_baseline_tv_register).performClick();
        // The intent that the inherited started helper returns for the register screen is built
        // and resumed by Ui.launch.
        RegisterActivity register = Ui.launch(started(RegisterActivity.class));

        ((TextView) register.findViewById(R.id.fp_cloud_et_register_user_phone)).setText("13700137000");
        register.findViewById(R.id.fp_cloud_tv_register_send_verify_code).performClick();
        // The code request runs off the main thread, so the test idles the main looper until
        // routes() has recorded a code for that phone. The code is read from there, not from a
        // message.
        Ui.waitUntil(() -> routes().smsCode("13700137000") != null);

        ((TextView) register.findViewById(R.id.fp_cloud_et_register_uesr_name)).setText("alice");
        TextView password = register.findViewById(R.id.fp_cloud_et_register_password);
        TextView level = register.findViewById(R.id.tv_cloud_baseline_password_level);
        // The label follows the text as it changes: lower case and digits only rate weak, and
        // adding upper case and a symbol rates strong.
        password.setText("alice123");
        assertEquals("弱", level.getText().toString());
        password.setText("Alice@2024");
        assertEquals("强", level.getText().toString());
        ((TextView) register.findViewById(R.id.fp_cloud_et_register_verify_code)).setText(routes().smsCode("13700137000"));
        register.findViewById(R.id.fp_cloud_btn_register).performClick();
        // With the agreement box unchecked, the register click must leave the screen open.
        assertTrue(!register.isFinishing());
        ((CheckBox) register.findViewById(R.id.fp_cloud_cb_agree)).setChecked(true);
        register.findViewById(R.id.fp_cloud_btn_register).performClick();
        // Success shows a toast and finishes the screen. The login below proves the server stored
        // the account with this password.
        waitToast("注册成功");
        assertTrue(register.isFinishing());

        login("alice", "Alice@2024");
    }
}
