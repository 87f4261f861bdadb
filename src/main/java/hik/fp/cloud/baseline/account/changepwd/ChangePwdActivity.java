/*
 * Lets the user pick a new password and submit it in one of three flows chosen by the handle_type
 * launch extra: 1 modify, 2 reset, 3 account activation. initData reads the extras, and initViews
 * binds the views, sets the title, asks the server for a challenge (salt, key and code id) and
 * wires the listeners. Text watchers rescore the new password, and the score gates the submit
 * button. submit encrypts the password with the challenge salt and key plus a fresh 16-digit nonce
 * and sends it through the presenter. Each success callback opens the login screen and finishes
 * this one.
 */
package hik.fp.cloud.baseline.account.changepwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.FpLog;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.common.util.PasswordUtil;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.entity.request.ActivateRequest;
import hik.fp.cloud.baseline.data.entity.request.PasswordChangeRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;
import hik.fp.cloud.baseline.prefs.UserPrefs;
import hik.hui.toast.HuiToast;

public class ChangePwdActivity extends BaseMVPDaggerActivity<ChangePwdPresenter> implements ChangePwdView, View.OnClickListener {
    /**
     * Package-private so the watcher and focus-listener classes in this package can read the
     * inputs and toggle the clear icons.
     */
    EditText newPwdInput;
    EditText confirmPwdInput;
    ImageView newPwdClear;
    ImageView confirmPwdClear;
    private ImageView newPwdToggle;
    private ImageView confirmPwdToggle;
    private Button submitButton;
    private View level1View;
    private View level2View;
    private View level3View;
    private View level4View;
    private TextView levelText;
    private TextView titleView;
    /**
     * Snapshots of both inputs taken by isInputValid; submit compares these values instead of
     * reading the fields again.
     */
    private String newPwd;
    private String confirmPwd;
    private boolean newPwdVisible;
    private boolean confirmVisible;
    /**
     * Filled by onChallengeLoaded: salt and secretKey feed the encryption, and challengeId is sent
     * as the code id; submit stops with a toast while salt or key is empty.
     */
    private String salt;
    private String secretKey;
    private String challengeId;
    private String verifyCode;
    private String telphone;
    private String userName;
    /**
     * Selects the submit flow: 1 modify, 2 reset, 3 activate; any other value, including 0 when
     * the extra is missing, encrypts the password but sends nothing.
     */
    private int handleType;
    private String userId;
    /**
     * Regenerated on every submit and sent as the request's salt field, as well as being passed
     * into the encryption.
     */
    private String nonce;
    /**
     * Last strength score from PasswordUtil; updateLevel paints 0 to 3, and any value of 0 or
     * below keeps submission blocked.
     */
    private int pwdLevel = 0;

    private void bindViews() {
        titleView = ViewFinder.findView(this, R.id.fp_cloud_tv_title);
        newPwdInput = ViewFinder.findView(this, R.id.et_cloud_baseline_change_password_new);
        confirmPwdInput = ViewFinder.findView(this, R.id.et_cloud_baseline_change_password_new_again);
        newPwdToggle = ViewFinder.findView(this, R.id.iv_cloud_baseline_change_password_new_show);
        confirmPwdToggle = ViewFinder.findView(this, R.id.iv_cloud_baseline_change_password_new_show_again);
        newPwdClear = ViewFinder.findView(this,R.id.iv_fp_cloud_baseline_change_password_new_clear);
        confirmPwdClear = ViewFinder.findView(this,R.id.iv_fp_cloud_baseline_change_password_new_again_clear);
        submitButton = ViewFinder.findView(this, R.id.btn_cloud_baseline_change_password_sure);
        level1View = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level1);
        level2View = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level2);
        level3View = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level3);
        level4View = ViewFinder.findView(this, R.id.view_cloud_baselien_password_level4);
        levelText = ViewFinder.findView(this, R.id.tv_cloud_baseline_password_level);

    }

    /**
     * Uses clickability rather than setEnabled, dimming the text to the half-alpha colour;
     * NewPwdWatcher calls this after each edit and initViews calls it once at startup.
     */
    final void updateSubmitState() {
        if (isInputValid()) {
            submitButton.setClickable(true);
            submitButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_100_white));
        } else {
            submitButton.setClickable(false);
            submitButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_50_white));
        }
    }

    /**
     * Also refreshes the newPwd and confirmPwd snapshots as a side effect, and submit depends on
     * them; pwdLevel is read as the last updateLevel left it.
     */
    private boolean isInputValid() {
        newPwd = newPwdInput.getText().toString();
        confirmPwd = confirmPwdInput.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            return false;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            return false;
        }
        return pwdLevel > 0;
    }

    /**
     * Greys all four bars and clears the label; updateLevel calls this first so that dropping to a
     * lower level leaves no higher bar coloured.
     */
    final void resetLevels() {
        levelText.setText("");
        level1View.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
        level2View.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
        level3View.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
        level4View.setBackgroundResource(R.color.fp_cloud_color_alpha_12_black);
    }


    /**
     * Checks run in order (strength, match, then challenge data), so the toast names the first
     * problem found. Example: with pwdLevel 2 and matching inputs but no challenge loaded yet, the
     * challenge-failed toast appears and no request is sent.
     */
    private void submit() {

        if (pwdLevel <= 0) {
            HuiToast.showToast(this, getString(R.string.fp_cloud_baseline_pwd_level_text));
            return;
        }

        // Compares the snapshots from the last isInputValid run, not a fresh read of the inputs.
        if (!newPwd.equals(confirmPwd)) {
            HuiToast.showToast(this, getString(R.string.fp_cloud_change_password_different));
            return;
        }
        PasswordChangeRequest request = new PasswordChangeRequest();
        request.setCaptcha(verifyCode);
        request.setPhone(telphone);
        if (TextUtils.isEmpty(salt) || TextUtils.isEmpty(secretKey)) {
            HuiToast.showToast(this, getString(R.string.fp_cloud_challenge_code_failed));
            return;
        }
        // A new value is drawn on each attempt, so every submission carries a different salt
        // field.
        nonce = PasswordUtil.randomDigits(16);
        request.setCodeId(challengeId);
        request.setSalt(nonce);
        // The challenge salt and key are used only inside the encryption; the request itself
        // carries the nonce as its salt.
        String aes = PasswordUtil.encryptPasswordAes(newPwd, salt, secretKey, nonce);
        FpLog.error("nora aes=***");
        request.setPassword(aes);
        // Types 1 and 2 send the same PasswordChangeRequest to modifyPassword and resetPassword
        // respectively; type 3 builds a separate activation request that reuses the ciphertext,
        // code id and nonce.
        if (handleType == 1) {
            presenter.modifyPassword(request);
        } else if (handleType == 2) {
            presenter.resetPassword(request);
        } else if (handleType == 3) {
            ActivateRequest activateRequest = new ActivateRequest();
            activateRequest.setDeviceToken(UserPrefs.getInstance(this).getDeviceToken());
            activateRequest.setPassword(aes);
            activateRequest.setSystem("Android");
            // userId comes from the user_id extra; if it is missing or not numeric, Long.parseLong
            // throws here.
            activateRequest.setUserId(Long.parseLong(userId));
            activateRequest.setCodeId(challengeId);
            activateRequest.setSalt(nonce);
            presenter.activateAccount(activateRequest);
        }

    }

    /**
     * Asks for a challenge keyed by the user_name extra. The reply arrives later in
     * onChallengeLoaded, so an early submit hits the challenge-failed toast.
     */
    private void requestChallenge() {
        ProductRequest productRequest = new ProductRequest();
        productRequest.setName(userName);
        presenter.requestChallenge(productRequest);
    }

    private void bindListeners() {
        findViewById(R.id.fp_cloud_iv_back).setOnClickListener(this);
        newPwdToggle.setOnClickListener(this);
        confirmPwdToggle.setOnClickListener(this);
        newPwdClear.setOnClickListener(this);
        confirmPwdClear.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bindNewPwdWatchers();
        bindConfirmWatchers();
    }

    private void initTitle() {
        // Only type 1 shows the find-password title; every other type, including reset and
        // activate, shows the modify title.
        if (handleType == 1) {
            titleView.setText(getString(R.string.fp_cloud_find_password));
        } else {
            titleView.setText(getString(R.string.fp_cloud_modify_pwd));
        }
    }

    private void bindConfirmWatchers() {
        confirmPwdInput.addTextChangedListener(new ConfirmPwdWatcher(this));
        confirmPwdInput.setOnFocusChangeListener(new ConfirmPwdFocusListener(this));
    }

    private void bindNewPwdWatchers() {
        newPwdInput.addTextChangedListener(new NewPwdWatcher(this));
        newPwdInput.setOnFocusChangeListener(new NewPwdFocusListener(this));
    }

    @Override
    public void onModifySuccess() {
        HuiToast.showToast(this, getString(R.string.fp_cloud_modify_success));
        IntentHelper.startActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    public void onResetSuccess() {
        HuiToast.showToast(this, getString(R.string.fp_cloud_modify_success));
        IntentHelper.startActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_cloud_baseline_change_password_new_show) {
            newPwdVisible = !newPwdVisible;
            if (newPwdVisible) {
                newPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPwdToggle.setImageResource(R.drawable.fp_cloud_login_openeyes);
            } else {
                newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPwdToggle.setImageResource(R.drawable.fp_cloud_login_closeeyes);
            }
            newPwdInput.setSelection(newPwdInput.getText().toString().length());
        } else if (viewId == R.id.iv_cloud_baseline_change_password_new_show_again) {
            confirmVisible = !confirmVisible;
            if (confirmVisible) {
                confirmPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                confirmPwdToggle.setImageResource(R.drawable.fp_cloud_login_openeyes);
            } else {
                confirmPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                confirmPwdToggle.setImageResource(R.drawable.fp_cloud_login_closeeyes);
            }
            confirmPwdInput.setSelection(confirmPwdInput.getText().toString().length());
        } else if (viewId == R.id.iv_fp_cloud_baseline_change_password_new_clear) {
            // Clearing the text fires NewPwdWatcher, which hides the clear icon, greys the bars
            // and re-evaluates the submit button.
            newPwdInput.setText("");
        } else if (viewId == R.id.iv_fp_cloud_baseline_change_password_new_again_clear) {
            confirmPwdInput.setText("");
        } else if (viewId == R.id.btn_cloud_baseline_change_password_sure) {
            submit();
        } else if (viewId == R.id.fp_cloud_iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_activity_change_password;
    }

    @Override
    protected void initViews() {
        bindViews();
        initTitle();
        requestChallenge();
        bindListeners();
        updateSubmitState();
    }

    @Override
    protected void onPreCreate() {
        // Turns off the base activity's header, because this screen finds its own title view and
        // back button in its layout.
        super.onPreCreate();
        setHeaderEnabled(false);
    }

    /**
     * Scores the password against the user name stored in preferences, not the user_name extra.
     * Each level lights one more bar than its number: 0 colours one bar, 1 two bars, 2 three and 3
     * all four, each level with its own colour and label.
     */
    final void updateLevel(String password) {
        String userName = UserPrefs.getInstance(this).getUserInfo().getUserName();
        FpLog.debug("nora pwdlevel userName = " + userName);
        pwdLevel = PasswordUtil.getPasswordStrength(userName, password);
        resetLevels();
        if (pwdLevel == 0) {
            level1View.setBackgroundResource(R.color.fp_cloud_color_pwd0);
            levelText.setText(getString(R.string.fp_cloud_dangerous));
        } else if (1 == pwdLevel) {
            level1View.setBackgroundResource(R.color.fp_cloud_color_pwd1);
            level2View.setBackgroundResource(R.color.fp_cloud_color_pwd1);
            levelText.setText(getString(R.string.fp_cloud_low));
        } else if (2 == pwdLevel) {
            level1View.setBackgroundResource(R.color.fp_cloud_color_pwd2);
            level2View.setBackgroundResource(R.color.fp_cloud_color_pwd2);
            level3View.setBackgroundResource(R.color.fp_cloud_color_pwd2);
            levelText.setText(getString(R.string.fp_cloud_middle));
        } else if (3 == pwdLevel) {
            level1View.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            level2View.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            level3View.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            level4View.setBackgroundResource(R.color.fp_cloud_color_pwd3);
            levelText.setText(getString(R.string.fp_cloud_high));
        }
    }

    @Override
    public void onActivateSuccess(String message) {
        HuiToast.showToast(this, getString(R.string.fp_cloud_active_success));
        IntentHelper.startActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    protected void injectComponent(ActivityConfig config) {
        ChangePwdComponent.builder().setActivityModule(config).setModule(new ChangePwdModule(this)).build().inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // These fields are filled only when the launching intent has extras; otherwise they keep
        // their defaults.
        if (null != bundle) {
            this.verifyCode = bundle.getString("verify_code");
            // getInt returns 0 when the key is absent, and 0 matches no submit flow.
            this.handleType = bundle.getInt("handle_type");
            this.userId = bundle.getString("user_id");
            this.telphone = bundle.getString("telphone");
            this.userName = bundle.getString("user_name");
        }
    }

    @Override
    public void onChallengeLoaded(CaptchaCode code) {
        if (null != code) {
            this.secretKey = code.getVcode();
            this.salt = code.getSalt();
            this.challengeId = code.getCodeId();
        }
    }

}
