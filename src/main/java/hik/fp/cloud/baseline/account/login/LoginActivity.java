/*
 * Runs the login screen as the view half of an MVP pair: injectComponent wires in LoginPresenter,
 * and initViews binds widgets, prefills the user's display name and hides the captcha row.
 * Pressing login validates the inputs and passes only the name to the presenter. Later,
 * onSaltReceived, called by SaltObserver with a CaptchaCode, hashes the cached password and
 * submits the full LoginRequest. Outcomes arrive in onLoginSuccess or onLoginFailed; a failure
 * either reveals the captcha row or diverts to password change. The cached userName, password,
 * verifyCode and captchaId fields carry state between these callbacks, and isInputValid refreshes
 * the first three.
 */
package hik.fp.cloud.baseline.account.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.fp.cloud.router.ModuleRouter;

import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.ActivityStack;
import hik.common.fp.util.AppPrefs;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.KeyboardUtils;
import hik.common.fp.util.SharePrefsUtils;
import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.changepwd.ChangePwdActivity;
import hik.fp.cloud.baseline.account.forgetpwd.phone.ForgetPwdPhoneActivity;
import hik.fp.cloud.baseline.account.register.RegisterActivity;
import hik.fp.cloud.baseline.common.FpCloudApplication;
import hik.fp.cloud.baseline.common.util.BitmapUtil;
import hik.fp.cloud.baseline.common.util.PasswordUtil;
import hik.fp.cloud.baseline.data.entity.request.LoginRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.model.CaptchaImage;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import hik.fp.cloud.baseline.prefs.UserPrefs;
import hik.fp.cloud.baseline.dialog.ProtocolDialog;
import hik.hui.toast.HuiToast;

public class LoginActivity extends BaseMVPDaggerActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    /**
     * Package-private so the focus listener classes in this package can read the text and toggle
     * the clear icons.
     */
    EditText nameInput;
    EditText passwordInput;
    private LinearLayout verifyCodeLayout;
    EditText verifyCodeInput;
    private Button loginButton;
    private ImageView passwordToggle;
    private ImageView captchaView;
    ImageView nameClear;
    ImageView passwordClear;
    ImageView verifyCodeClear;
    private TextView apiView;
    private TextView forgetPasswordView;
    private TextView registerView;
    private TextView protocolView;

    /**
     * Starts false to match the masked password, and each tap on the eye icon flips it.
     */
    private boolean passwordVisible;
    /**
     * These hold the trimmed inputs as seen by the last isInputValid call; login and
     * onSaltReceived read these cached values rather than the fields.
     */
    private String userName;
    private String password;
    private String verifyCode;
    /**
     * Id of the last captcha received. It stays null until onCaptchaReceived runs, and
     * onSaltReceived copies it into each login request.
     */
    private String captchaId;

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_activity_login;
    }

    @Override
    protected void initViews() {
        // Binding comes first because initData writes into the views. Listeners are attached last,
        // so the prefilled name is set before any text watcher is registered.
        bindViews();
        initData();
        bindListeners();
    }

    @Override
    protected void injectComponent(ActivityConfig config) {
        // build throws unless both activityComponent and loginModule are given. The module wraps
        // this activity as the LoginView the presenter receives.
        DaggerLoginComponent.builder()
                .activityComponent(config)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    private void bindViews() {
        verifyCodeLayout = ViewFinder.findView(this, R.id.ll_cloud_baseline_login_verfy_code);
        nameInput = ViewFinder.findView(this, R.id.et_cloud_baseline_login_name);
        passwordInput = ViewFinder.findView(this, R.id.et_cloud_baseline_login_password);
        apiView = ViewFinder.findView(this, R.id.tv_cloud_baseline_login_api);
        verifyCodeInput = ViewFinder.findView(this, R.id.et_cloud_baseline_login_verfy_code);
        passwordToggle = ViewFinder.findView(this, R.id.iv_cloud_baseline_password_show_check);
        captchaView = ViewFinder.findView(this, R.id.iv_cloud_baseline_login_verfy_img);
        forgetPasswordView = ViewFinder.findView(this, R.id.tv_cloud_baseline_forget_password);
        loginButton = ViewFinder.findView(this, R.id.btn_cloud_baseline_login);
        nameClear = ViewFinder.findView(this, R.id.iv_fp_cloud_baseline_login_name_clear);
        passwordClear = ViewFinder.findView(this, R.id.iv_fp_cloud_baseline_login_password_clear);
        verifyCodeClear = ViewFinder.findView(this, R.id.iv_fp_cloud_baseline_login_verfy_code_clear);
        registerView = ViewFinder.findView(this, R.id.fp_cloud_baseline_tv_register);
        protocolView = ViewFinder.findView(this, R.id.tv_cloud_baseline_login_protocol);
    }

    private void initData() {
        // The prefilled name is whatever display name the application user has after resetUser
        // runs.
        FpCloudApplication.getInstance().resetUser();
        userName = FpCloudApplication.getInstance().getUser().getDisplayName();
        nameInput.setText(userName);

        // A fresh screen hides the captcha row, so only name and password are required.
        // updateLoginButton then disables the button until both are filled.
        setVerifyCodeVisible(false);
        updateLoginButton();
        showProtocol();
    }


    private void bindListeners() {
        passwordToggle.setOnClickListener(this);
        captchaView.setOnClickListener(this);
        apiView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        nameClear.setOnClickListener(this);
        passwordClear.setOnClickListener(this);
        verifyCodeClear.setOnClickListener(this);
        registerView.setOnClickListener(this);
        bindNameListeners();
        bindPasswordListeners();
        bindVerifyCodeListeners();
    }

    private void bindPasswordListeners() {
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    private void bindNameListeners() {
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        nameInput.setOnFocusChangeListener(new NameFocusListener(this));
    }


    private void bindVerifyCodeListeners() {
        verifyCodeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        verifyCodeInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));
    }

    private void showProtocol() {
        // Defaults to true when the key has never been written, so the agreement dialog appears on
        // the first open.
        boolean isFirst = (boolean) SharePrefsUtils.get(LoginActivity.this, "sp_is_first_open", true);
        if (isFirst) {
            showFirstOpenDialog();
        }
        String protocolText = getString(R.string.fp_cloud_login_protocol_text);
        protocolView.setText(protocolText);
        SpannableStringBuilder style = new SpannableStringBuilder(protocolText);
        // Offsets 8 to 14 and 15 to the end are character positions in
        // fp_cloud_login_protocol_text and must change together with that string. If the string is
        // shorter than 15 characters, setSpan throws IndexOutOfBoundsException.
        style.setSpan(new UserAgreementSpan(LoginActivity.this), 8, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new PrivacyPolicySpan(LoginActivity.this), 15, protocolText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the spans' onClick handlers.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setText(style);
    }

    private void showFirstOpenDialog() {
        new ProtocolDialog(LoginActivity.this).show();
        // The flag is written right after show, so later opens skip the dialog however it was
        // dismissed.
        SharePrefsUtils.put(LoginActivity.this, "sp_is_first_open", false);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back exits the whole app. If the name field is blank at that point, the stored user is
        // first replaced with an empty StudentProfile.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            FpCloudApplication.getInstance().setUser(new StudentProfile());
        }
        ActivityStack.getInstance().exitApp();
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered clickable view by id. The captcha tap uses userName as
        // cached by the last isInputValid run, so it sends the trimmed name.
        int id = v.getId();
        if (id == R.id.iv_cloud_baseline_password_show_check) {
            //密码眼睛点击事件
            passwordVisible = !passwordVisible;
            // passwordVisible is flipped before this test, so true means the user has just asked
            // to see the password.
            if (passwordVisible) {
                //可见
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordToggle.setImageResource(R.drawable.fp_cloud_login_openeyes);
            } else {
                //不可见
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordToggle.setImageResource(R.drawable.fp_cloud_login_closeeyes);
            }
            //密码切换之后光标回到末尾
            passwordInput.setSelection(passwordInput.getText().toString().length());
        } else if (id == R.id.iv_cloud_baseline_login_verfy_img) {
            //验证码图片点击事件
            presenter.requestImageCode(userName);
        } else if (id == R.id.btn_cloud_baseline_login) {
            //登录点击事件
            login();
        } else if (id == R.id.tv_cloud_baseline_forget_password) {
            //忘记密码点击事件
            IntentHelper.startActivity(this, ForgetPwdPhoneActivity.class);
        } else if (id == R.id.iv_fp_cloud_baseline_login_name_clear) {
            // Each clear icon only empties its own field; the text watchers bound earlier see that
            // change like any other edit.
            nameInput.setText("");
        } else if (id == R.id.iv_fp_cloud_baseline_login_password_clear) {
            passwordInput.setText("");
        } else if (id == R.id.iv_fp_cloud_baseline_login_verfy_code_clear) {
            verifyCodeInput.setText("");
        } else if (id == R.id.fp_cloud_baseline_tv_register) {
            //注册
            IntentHelper.startActivity(this, RegisterActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach this method. Any focused view loses the
        // soft keyboard, and the event still goes to the default handling.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            KeyboardUtils.hideKeyboard(this, currentFocus);
        }
        return super.onTouchEvent(event);
    }

    final void updateLoginButton() {
        // The button is never disabled in the view sense: clickability and a switch between the
        // two white color resources signal whether login can proceed.
        if (isInputValid()) {
            loginButton.setClickable(true);
            loginButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_100_white));
        } else {
            loginButton.setClickable(false);
            loginButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_50_white));
        }
    }

    private boolean isInputValid() {
        // Each check rewrites the cached fields and returns on the first empty value, so later
        // fields keep older values. For example, with an empty name, password and verifyCode are
        // not re-read.
        userName = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        verifyCode = verifyCodeInput.getText().toString().trim();
        // The code is required only while its row is visible: a hidden row with an empty code
        // passes, but a visible row with an empty code fails.
        return verifyCodeLayout.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(verifyCode);
    }

    private void login() {
        // Only the name travels in this first request; the password stays in the cached field
        // until onSaltReceived hashes it.
        if (isInputValid()) {
            ProductRequest request = new ProductRequest();
            request.setName(userName);
            presenter.submitRequest(request);
        }
    }

    @Override
    public void onLoginSuccess(final StudentProfile user) {
        //存储用户信息
        AppPrefs.getInstance().setUserId(user.getUserId());
        // Registers the userId header and the "Bearer "-prefixed token on the shared HTTP config;
        // the same token string is also saved in AppPrefs just below.
        AppContextHolder.getInstance().getHttpConfig().addHeader("userId", String.valueOf(user.getUserId()));
        AppContextHolder.getInstance().getHttpConfig().setToken("Bearer ".concat(user.getToken()));

        //存储token
        AppPrefs.getInstance().setToken("Bearer ".concat(user.getToken()));
        // The typed name overwrites both the login name and the user name of the returned profile.
        // The profile then becomes the application user before the module lifecycle is initialised
        // and this screen finishes.
        user.setLoginName(userName);
        user.setUserName(userName);
        FpCloudApplication.getInstance().setUser(user);
        ModuleRouter.getInstance().getLifecycle().initModule(this);
        finish();
    }

    @Override
    public void onLoginFailed(String errorCode, StudentProfile data) {
        // These four codes reveal the captcha row and fetch a new image, using the raw, untrimmed
        // name text. Only 7359 also shows a toast with the remaining tries, and only when the
        // server supplied a count. Any other code reaching here falls through both branches and
        // changes nothing.
        if (errorCode.equals("7352") || errorCode.equals("7359") || errorCode.equals("7353") || errorCode.equals("7354")) {
            setVerifyCodeVisible(true);
            presenter.requestImageCode(nameInput.getText().toString());
            if (errorCode.equals("7359") && data.getTryTimesLeft() != null) {
                HuiToast.showToast(LoginActivity.this, String.format(getString(R.string.fp_cloud_login_pwd_err), data.getTryTimesLeft()));
            }
        }
        // The server's token and userId are installed on the HTTP config only when both are
        // non-empty. The stored profile then has its token cleared, and ChangePwdActivity opens
        // with handle_type 3, the user id and the name before this screen finishes.
        if (errorCode.equals("7365")) {

            if (!TextUtils.isEmpty(data.getToken()) && !TextUtils.isEmpty(data.getUserId())) {
                AppContextHolder.getInstance().getHttpConfig().addHeader("userId", String.valueOf(data.getUserId()));
                AppContextHolder.getInstance().getHttpConfig().setToken("Bearer " + data.getToken());
            }
            data.setUserName(userName);
            data.setToken(null);
            FpCloudApplication.getInstance().setUser(data);
            Bundle bundle = new Bundle();
            bundle.putInt("handle_type", 3);
            bundle.putString("user_id", data.getUserId());
            bundle.putString("user_name", userName);
            IntentHelper.startActivity(this, ChangePwdActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onCaptchaReceived(CaptchaImage captcha) {
        // If decoding returns null, the old image stays on screen, but captchaId is still replaced
        // by the newly received id.
        Bitmap bitmap = BitmapUtil.decodeBitmap(captcha.getBase64Image());
        if (bitmap != null) {
            captchaView.setImageBitmap(bitmap);
        }
        captchaId = captcha.getVerifyCodeId();
    }


    @Override
    public void onSaltReceived(CaptchaCode code) {
        // A null code ends the flow silently: no login request is sent and nothing is shown.
        if (code != null) {
            // Name, password and code come from the values cached at the last isInputValid call,
            // and captchaId from the latest captcha. The password is hashed with this
            // CaptchaCode's salt and vcode instead of being sent as typed.
            LoginRequest request = new LoginRequest();
            request.setCaptchaId(captchaId);
            request.setCaptcha(verifyCode);
            request.setDeviceToken(UserPrefs.getInstance(this).getDeviceToken());
            request.setLoginWay("2");
            request.setLoginName(userName);
            request.setPassword(PasswordUtil.hashPasswordWithSalt(password, code.getSalt(), code.getVcode()));
            request.setSystem("Android");
            request.setLoginType("p5");
            request.setCodeId(code.getCodeId());
            presenter.login(request);
        }
    }

    //根据是否需要验证码动态布局
    private void setVerifyCodeVisible(boolean visible) {
        // Showing acts only when the row is not already visible, while hiding always sets GONE.
        // The login button is re-evaluated either way, because row visibility decides whether a
        // code is required.
        if (visible) {
            if (verifyCodeLayout.getVisibility() != View.VISIBLE) {
                verifyCodeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            verifyCodeLayout.setVisibility(View.GONE);
        }
        updateLoginButton();
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Turns off the base activity's header for this screen.
        setHeaderEnabled(false);
    }
}
