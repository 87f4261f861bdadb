/*
 * Code-entry screen shared by two password flows, chosen by the handle_type extra. initData reads
 * the type and phone number, and initViews then sets the title, tip and listeners. The type
 * decides which presenter call each button makes: the forget flow sends and checks codes against
 * the stored number, while other types use the change-flow endpoints. Whichever check succeeds,
 * the server's VerifyRequest goes to ChangePwdActivity together with the type and phone.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.util.ViewFinder;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.changepwd.ChangePwdActivity;
import hik.fp.cloud.baseline.common.util.PhoneValidator;
import hik.fp.cloud.baseline.data.entity.request.MsgCaptchaRequest;
import hik.fp.cloud.baseline.data.model.VerifyRequest;
import hik.fp.cloud.baseline.ui.widget.VerfyCodeBttton;
import hik.hui.toast.HuiToast;

public class ForgetPwdVerfyActivity extends
    BaseMVPDaggerActivity<ForgetPwdVerfyPresenter>
    implements ForgetPwdVerfyView, View.OnClickListener {

  private TextView titleView;
  private TextView tipsView;
  private EditText codeEditText;
  private Button submitButton;
  ImageView clearIcon;
  private VerfyCodeBttton sendCodeButton;
  /**
   * From the telphone extra; null when the extra is missing, and copied into every
   * MsgCaptchaRequest.
   */
  private String telephone;
  private String verifyCode;
  /**
   * Stays 0 without an extra; 0 and 2 both take the change-flow branches in onClick, and only 1
   * takes the forget-flow ones.
   */
  private int handleType;

  private void bindViews() {
    titleView = ViewFinder.findView(this, R.id.fp_cloud_tv_title);
    tipsView = ViewFinder.findView(this, R.id.tv_cloude_forget_pwd_tips);
    codeEditText = ViewFinder.findView(this, R.id.et_cloud_baseline_forget_pwd_verfy_code);
    submitButton = ViewFinder.findView(this, R.id.btn_cloud_baseline_forget_pwd_verfy_code_sure);
    sendCodeButton = ViewFinder.findView(this, R.id.btn_fp_cloud_baseline_forget_pwd_get_verfy_code);
    clearIcon = ViewFinder.findView(this, R.id.iv_fp_cloud_baseline_forget_pwd_verfy_code_clear);
  }

  private void setupListeners() {
    findViewById(R.id.fp_cloud_iv_back).setOnClickListener(this);
    submitButton.setOnClickListener(this);
    sendCodeButton.setOnClickListener(this);
    clearIcon.setOnClickListener(this);
    codeEditText.addTextChangedListener(new ForgetPwdVerfyTextWatcher(this));
  }

  private void setupTitleAndTips() {
    // 1：找回密码，2：修改密码
    if (handleType == 1) {
      titleView.setText(getString(R.string.fp_cloud_find_password));
    } else if (handleType == 2) {
      titleView.setText(getString(R.string.fp_cloud_modify_pwd));
    }
    // The isEmpty check stops null reaching the validator and maskPhone; a missing or invalid
    // number leaves the tip with an empty slot.
    if (!TextUtils.isEmpty(telephone) && PhoneValidator.isValidPhone(telephone)) {
      tipsView
          .setText(String.format(getString(R.string.fp_cloud_forget_pwd_vefty_tips),
              PhoneValidator.maskPhone(telephone)));
    } else {
      tipsView
          .setText(
              String.format(getString(R.string.fp_cloud_forget_pwd_vefty_tips), ""));
    }
    // In the forget flow the phone screen has just requested a code, so the resend countdown
    // starts at once; other types wait for onCodeSent or onCodeResent.
    if(handleType == 1) {
      sendCodeButton.startCountDown();
    }
  }

  /**
   * Passes the server's verify code and user name, not the typed code, plus the flow type and
   * phone, to ChangePwdActivity; both success callbacks end here.
   */
  private void openChangePwd(VerifyRequest verifyResult) {
    Bundle bundle = new Bundle();
    bundle.putString("verify_code", verifyResult.getVerifyCode());
    bundle.putInt("handle_type", handleType);
    bundle.putString("telphone", telephone);
    bundle.putString("user_name", verifyResult.getUserName());
    IntentHelper.startActivity(this, ChangePwdActivity.class, bundle);
  }

  /**
   * Same greying rule as the phone screen: only clickability and text colour change.
   */
  final void setSubmitEnabled(boolean enable) {
    if (enable) {
      submitButton.setClickable(true);
      submitButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_100_white));
    } else {
      submitButton.setClickable(false);
      submitButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_50_white));
    }
  }

  @Override
  public void onVerifySuccess(VerifyRequest verifyResult) {
    openChangePwd(verifyResult);
  }

  @Override
  public void onCodeSent() {
    HuiToast.showToast(this,getString(R.string.fp_cloud_verfy_code_send_success));
    // Restarted after each successful send so that repeated taps stay throttled by the button's
    // countdown.
    sendCodeButton.startCountDown();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_cloud_baseline_forget_pwd_verfy_code_sure) {
      // Stored before the empty check; only a non-empty code leads to a request.
      verifyCode = codeEditText.getText().toString();
      if (TextUtils.isEmpty(verifyCode)) {
        HuiToast.showToast(this,getString(R.string.fp_cloud_hint_input_verfy_code));
        return;
      }
      MsgCaptchaRequest captchaRequest = new MsgCaptchaRequest();
      captchaRequest.setMsgCaptcha(verifyCode);
      captchaRequest.setPhone(telephone);
      // Forget flow checks the code through queryUserInfo (verifyForgetCaptcha); any other type
      // uses verifyCode (verifyChangeCaptcha).
      if (handleType == 1) {
       presenter.queryUserInfo(captchaRequest);
      } else {
        presenter.verifyCode(captchaRequest);
      }
    } else if (id == R.id.btn_fp_cloud_baseline_forget_pwd_get_verfy_code) {
      // Forget flow re-sends to the stored phone; otherwise resendCode is called without a number.
      if (handleType == 1) {
        presenter.sendCode(telephone);
      } else {
        presenter.resendCode();
      }
    } else if (id == R.id.iv_fp_cloud_baseline_forget_pwd_verfy_code_clear) {
      codeEditText.setText("");
    } else if (id == R.id.fp_cloud_iv_back) {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  //********************架构相关************************

  @Override
  protected int getLayoutId() {
    return R.layout.fp_cloud_baseline_activity_forget_pwd_verfty_code;
  }

  @Override
  protected void initViews() {
    bindViews();
    // Reads handleType and telephone from initData. With no extras they stay 0 and null,
    // so no title is set and the tip gets an empty number.
    setupTitleAndTips();
    setupListeners();
    // Submit starts greyed and unclickable.
    setSubmitEnabled(false);
  }

  @Override
  protected void onPreCreate() {
    super.onPreCreate();
    // As on the phone screen, the base header is off and fp_cloud_iv_back handles going back.
    setHeaderEnabled(false);
  }

  @Override
  protected void injectComponent(ActivityConfig config) {
    // Same component pattern as the phone screen: this activity becomes the view held by
    // ForgetPwdVerfyModule.
    ForgetPwdVerfyComponentImpl.builder()
        .appComponent(config)
        .modelModule(new ForgetPwdVerfyModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initData(Bundle extras) {
    super.initData(extras);
    if (extras != null) {
      // getInt and getString give 0 and null for a missing key, so a partial bundle behaves like
      // no bundle for that value.
      handleType = extras.getInt("handle_type");
      telephone = extras.getString("telphone");
    }
  }

  @Override
  public void onCodeResent() {
    HuiToast.showToast(this,getString(R.string.fp_cloud_verfy_code_send_success));
    sendCodeButton.startCountDown();
  }

  @Override
  public void onUserInfoLoaded(VerifyRequest verifyResult) {
    openChangePwd(verifyResult);
  }
}
