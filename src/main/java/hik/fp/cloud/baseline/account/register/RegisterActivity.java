/*
 * Runs the registration form: user name, phone, verification code, a password with a four-bar
 * strength meter, and an agreement checkbox. Listener classes built with this activity can reach
 * the package-visible updateRegisterButton, updatePasswordStrength, clearPasswordLevels and
 * checkPhone. The send-code label goes through ClickThrottler to RegisterCheckConsumer, and
 * onAccountChecked then starts a 60-second countdown on it. The register button calls
 * attemptRegister, which checks the form again, requires a strength of at least 1, and passes the
 * fields to presenter.register together with a salt made once in initViews. onRegisterSucceeded
 * shows a toast and closes the screen.
 */
package hik.fp.cloud.baseline.account.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.InputFilters;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.KeyboardUtils;
import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.common.util.CodeCountDownTimer;
import hik.fp.cloud.baseline.common.util.PasswordUtil;
import hik.fp.cloud.baseline.common.util.PhoneValidator;
import hik.business.fp.cexamphone.common.util.ClickThrottler;
import hik.fp.cloud.baseline.main.WebViewActivity;
import hik.hui.toast.HuiToast;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseMVPDaggerActivity<RegisterPresenter> implements RegisterView,
        View.OnClickListener {

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText passwordEdit;//密码输入框
    private ImageView showPasswordIcon;
    private ImageView backIcon;
    private Button registerButton;
    private EditText verifyCodeEdit;
    private TextView sendCodeText;
    private CheckBox agreeCheckBox;
    private TextView helperText;
    /**
     * The clear icons are package-visible. The focus listeners below show each one only while its
     * field has focus and contains text.
     */
    ImageView nameClearIcon;
    ImageView passwordClearIcon;
    ImageView verifyClearIcon;
    ImageView phoneClearIcon;
    private View passwordLevel1;
    private View passwordLevel2;
    private View passwordLevel3;
    private View passwordLevel4;
    private TextView passwordLevelText;
    /**
     * userName, password, verifyCode and phone hold trimmed snapshots that isFormValid refreshes
     * (checkPhone also refreshes phone); attemptRegister sends them right after isFormValid has
     * filled them.
     */
    private String userName;
    private String password;
    private String verifyCode;
    String phone;

    private boolean passwordVisible;//密码显示标志位
    /**
     * Sixteen random digits from PasswordUtil, made once per activity instance and sent with every
     * registration attempt from this screen.
     */
    private String randomSalt;
    //密码强度
    private int passwordStrength = 0;
    /*验证码*/
    private CodeCountDownTimer countDownTimer;

    /**
     * 绑定控件
     */
    private void bindViews() {
        nameEdit = ViewFinder.findView(this, R.id.fp_cloud_et_register_uesr_name);
        phoneEdit = ViewFinder.findView(this, R.id.fp_cloud_et_register_user_phone);
        passwordEdit = ViewFinder.findView(this, R.id.fp_cloud_et_register_password);
        verifyCodeEdit = ViewFinder.findView(this, R.id.fp_cloud_et_register_verify_code);
        showPasswordIcon = ViewFinder.findView(this, R.id.iv_cloud_baseline_password_show_check);
        registerButton = ViewFinder.findView(this, R.id.fp_cloud_btn_register);
        nameClearIcon = ViewFinder.findView(this, R.id.fp_cloud_iv_register_name_clear);
        passwordClearIcon = ViewFinder.findView(this, R.id.fp_cloud_iv_register_password_clear);
        verifyClearIcon = ViewFinder.findView(this, R.id.fp_cloud_iv_register_verify_clear);
        phoneClearIcon = ViewFinder.findView(this, R.id.fp_cloud_iv_register_phone_clear);
        backIcon = ViewFinder.findView(this, R.id.fp_cloud_iv_back);
        sendCodeText = ViewFinder.findView(this, R.id.fp_cloud_tv_register_send_verify_code);
        agreeCheckBox = ViewFinder.findView(this, R.id.fp_cloud_cb_agree);
        helperText = ViewFinder.findView(this, R.id.fp_cloud_tv_register_helper);
        passwordLevel1 = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level1);
        passwordLevel2 = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level2);
        passwordLevel3 = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level3);
        passwordLevel4 = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level4);
        passwordLevelText = ViewFinder.findView(this, R.id.tv_cloud_baseline_password_level);
    }

    /**
     * 注册按钮样式改变
     */
    final void updateRegisterButton() {
        // The button's clickability follows isFormValid, which also refreshes the cached fields.
        // Password strength is checked later, so a clickable button does not mean registration
        // will go ahead.
        if (isFormValid()) {
            registerButton.setClickable(true);
            registerButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_100_white));
        } else {
            registerButton.setClickable(false);
            registerButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_50_white));
        }
    }

    /**
     * 获取验证码前校验手机号
     */
    final boolean checkPhone() {
        // Stores the trimmed phone in the field. The empty check runs before the format check, so
        // an empty field shows the empty-phone toast and not the invalid one.
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            HuiToast.showToast(this, getString(R.string.fp_cloud_toast_register_phoen_empty_));
            return false;
        }
        if (!PhoneValidator.isValidPhone(phone)) {
            HuiToast.showToast(this, getString(R.string.fp_cloud_toast_register_phone_invalid));
            return false;
        }
        return true;
    }

    /**
     * 是否满足提交条件
     */
    private boolean isFormValid() {
        // Checks name, password, code, phone and agreement in that order and stops at the first
        // failure, so the fields after it keep their previous values. For example, an empty name
        // leaves password as it was after the last call. Input made only of spaces counts as empty
        // because of trim.
        userName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        verifyCode = verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            return false;
        }
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (!agreeCheckBox.isChecked()) {
            return false;
        }
        return true;
    }

    /**
     * 清除密码强度等级样式
     */
    final void clearPasswordLevels() {
        // Sets all four bars back to the neutral color and blanks the label.
        // updatePasswordStrength calls this first, so a lower level does not leave higher bars
        // colored.
        passwordLevelText.setText("");
        passwordLevel1.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
        passwordLevel2.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
        passwordLevel3.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
        passwordLevel4.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_activity_register;
    }

    @Override
    protected void initViews() {
        // Views are bound before updateRegisterButton and the listener setup use them.
        bindViews();
        setupRegisterButton();
        setupListeners();
        randomSalt = PasswordUtil.randomDigits(16);
    }

    private void attemptRegister() {
        if (isFormValid()) {
            // Strength 0 is stopped with a toast, and 1 to 3 go through. passwordStrength changes
            // only in updatePasswordStrength, so it holds the last level computed.
            if (passwordStrength < 1) {
                HuiToast.showToast(this, getString(R.string.fp_cloud_baseline_pwd_level_text));
                return;
            }
            presenter.register(userName, phone, verifyCode, password, randomSalt);
        }
    }

    private void setupListeners() {
        // All clickable views share onClick, which picks its action by view id.
        showPasswordIcon.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        nameClearIcon.setOnClickListener(this);
        passwordClearIcon.setOnClickListener(this);
        verifyClearIcon.setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        helperText.setOnClickListener(this);
        setupNameWatcher();
        setupPasswordWatcher();
        setupVerifyWatcher();
        setupPhoneWatcher();
        setupAgreeListener();

        // 用户名输入过滤
        InputFilters.applyDefaultFilters(nameEdit, 30);
        // The send-code click is wired through ClickThrottler, not onClick.
        ClickThrottler.getInstance().throttleClick(sendCodeText, new RegisterCheckConsumer(this));
    }

    private void setupRegisterButton() {
        updateRegisterButton();
    }

    private void setupAgreeListener() {
        agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }

    private void setupPasswordWatcher() {
        passwordEdit.addTextChangedListener(new NameClearWatcher(this));
        // When the field gains focus, the clear icon shows only if the field has text (not
        // trimmed, so spaces count); when it loses focus, the icon is always hidden. The other
        // three fields repeat this with their own icons.
        passwordEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String s = passwordEdit.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    passwordClearIcon.setVisibility(View.VISIBLE);
                } else {
                    passwordClearIcon.setVisibility(View.GONE);
                }
            } else {
                passwordClearIcon.setVisibility(View.GONE);
            }
        });
    }

    private void setupPhoneWatcher() {
        phoneEdit.addTextChangedListener(new IdCardClearWatcher(this));
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String s = phoneEdit.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    phoneClearIcon.setVisibility(View.VISIBLE);
                } else {
                    phoneClearIcon.setVisibility(View.GONE);
                }
            } else {
                phoneClearIcon.setVisibility(View.GONE);
            }
        });
    }

    private void setupNameWatcher() {
        nameEdit.addTextChangedListener(new UnitClearWatcher(this));
        nameEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String s = nameEdit.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    nameClearIcon.setVisibility(View.VISIBLE);
                } else {
                    nameClearIcon.setVisibility(View.GONE);
                }
            } else {
                nameClearIcon.setVisibility(View.GONE);
            }
        });
    }

    private void setupVerifyWatcher() {
        verifyCodeEdit.addTextChangedListener(new PhoneClearWatcher(this));
        verifyCodeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String s = verifyCodeEdit.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    verifyClearIcon.setVisibility(View.VISIBLE);
                } else {
                    verifyClearIcon.setVisibility(View.GONE);
                }
            } else {
                verifyClearIcon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 更新密码强度等级样式
     */
    final void updatePasswordStrength() {
        // Returns early on empty or whitespace-only text and leaves the bars, the label and
        // passwordStrength as they were.
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        String userName = nameEdit.getText().toString().trim();
        // The name is passed along with the password, so the score can depend on both. Level n
        // colors n+1 bars; for example, 2 colors bars 1 to 3 in the pwd2 color. Any value outside
        // 0 to 3 leaves all bars cleared and the label empty.
        passwordStrength = PasswordUtil.getPasswordStrength(userName, password);
        clearPasswordLevels();
        if (0 == passwordStrength) {
            passwordLevel1.setBackgroundResource(R.color.fp_cloud_color_pwd0);
            passwordLevelText.setText(getString(R.string.fp_cloud_dangerous));
        } else if (1 == passwordStrength) {
            passwordLevel1.setBackgroundResource(R.color.fp_cloud_color_pwd1);
            passwordLevel2.setBackgroundResource(R.color.fp_cloud_color_pwd1);
            passwordLevelText.setText(getString(R.string.fp_cloud_low));
        } else if (2 == passwordStrength) {
            passwordLevel1.setBackgroundResource(R.color.fp_cloud_color_pwd2);
            passwordLevel2.setBackgroundResource(R.color.fp_cloud_color_pwd2);
            passwordLevel3.setBackgroundResource(R.color.fp_cloud_color_pwd2);
            passwordLevelText.setText(getString(R.string.fp_cloud_middle));
        } else if (3 == passwordStrength) {
            passwordLevel1.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            passwordLevel2.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            passwordLevel3.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            passwordLevel4.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            passwordLevelText.setText(getString(R.string.fp_cloud_high));
        }

    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Runs the base setup, then turns the base header off; the layout has its own title bar.
        setHeaderEnabled(false);
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        // Builds DaggerRegisterComponent from the ActivityConfig and a RegisterModule that holds
        // this activity, then injects this activity.
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRegisterSucceeded() {
        HuiToast.showToast(this, getString(R.string.fp_cloud_toast_register_success));
        // Finishing the screen leads to onDestroy, which cancels any countdown that is running.
        finish();
    }

    @Override
    public void onAccountChecked() {
        // 60000 ms in total at 1000 ms ticks, which gives a 60-second countdown on the send-code
        // label.
        countDownTimer = new CodeCountDownTimer(sendCodeText, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_cloud_baseline_password_show_check) {
            // passwordVisible starts false, so the first tap shows the text and switches to the
            // open-eye icon. Setting the selection afterwards puts the cursor back at the end
            // after the transformation change.
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPasswordIcon.setImageResource(R.drawable.fp_cloud_login_openeyes);
            } else {
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showPasswordIcon.setImageResource(R.drawable.fp_cloud_login_closeeyes);
            }
            passwordEdit.setSelection(passwordEdit.getText().toString().length());
        } else if (id == R.id.fp_cloud_btn_register) {
            attemptRegister();
        } else if (id == R.id.fp_cloud_iv_register_name_clear) {
            // Clearing with setText("") fires the field's text watcher, just as typing would.
            nameEdit.setText("");
        } else if (id == R.id.fp_cloud_iv_register_password_clear) {
            passwordEdit.setText("");
        } else if (id == R.id.fp_cloud_iv_register_verify_clear) {
            verifyCodeEdit.setText("");
        } else if (id == R.id.fp_cloud_iv_register_phone_clear) {
            phoneEdit.setText("");
        } else if (id == R.id.fp_cloud_iv_back) {
            finish();
        } else if (id == R.id.fp_cloud_tv_register_helper) {
            Bundle bundle = new Bundle();
            // The helper link opens the same user agreement page as the user-protocol link on the
            // account screen.
            bundle.putInt("handle_type", WebViewActivity.USER_PROTOCOL_HANDLE_TYPE);
            IntentHelper.startActivity(this, WebViewActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown exists only after onAccountChecked; cancelling it here stops its ticks
        // from updating a label on a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity, meaning no view consumed it, hides the keyboard for
        // the focused view before the default handling runs.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            KeyboardUtils.hideKeyboard(this, currentFocus);
        }
        return super.onTouchEvent(event);
    }



}
