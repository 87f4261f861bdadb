/*
 * Collects a phone number for password recovery, asks the server to text a code to it, and on
 * success opens the code-entry screen. injectComponent supplies the presenter through a component
 * built around this activity, and initViews binds the views and listeners, leaving submit greyed.
 * A submit click checks the number locally, stores it in telephone and calls the presenter. The
 * presenter's subscriber later calls navigateToVerify, which reads that stored number, so the
 * field and the navigation must stay in step.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.util.ViewFinder;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.forgetpwd.verfy.ForgetPwdVerfyActivity;
import hik.fp.cloud.baseline.common.util.PhoneValidator;
import hik.hui.toast.HuiToast;

public class ForgetPwdPhoneActivity extends
    BaseMVPDaggerActivity<ForgetPwdPhonePresenter>
    implements ForgetPwdPhoneView, View.OnClickListener {

  /**
   * Package-private because PhoneFocusChangeListener reads its text.
   */
  EditText telEditText;
  /**
   * Package-private so PhoneFocusChangeListener can show or hide it.
   */
  ImageView clearIcon;
  private Button submitButton;
  /**
   * Written on every submit click and read by navigateToVerify, so after a successful request it
   * holds the number the code went to.
   */
  private String telephone;

  private void bindViews() {
    telEditText = ViewFinder.findView(this, R.id.et_cloud_baseline_forget_pwd_phone_tel);
    clearIcon = ViewFinder.findView(this, R.id.iv_fp_cloud_baseline_forget_pwd_phone_clear);
    submitButton = ViewFinder.findView(this, R.id.btn_cloud_baseline_forget_pwd_phone);
  }

  private void setupListeners() {
    findViewById(R.id.fp_cloud_iv_back).setOnClickListener(this);
    submitButton.setOnClickListener(this);
    clearIcon.setOnClickListener(this);
    // Submit starts greyed and unclickable, so an empty field cannot be submitted.
    setSubmitEnabled(false);
    setupTextListeners();
  }

  private void setupTextListeners() {
    telEditText.addTextChangedListener(new ForgetPwdPhoneTextWatcher(this));
    telEditText.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
  }

  /**
   * Changes only clickability and text colour (full versus half-opacity white); the button's
   * enabled state is untouched. Package-private so other classes in this package can call it.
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
  public void navigateToVerify() {
    Bundle bundle = new Bundle();
    // 1：找回密码
    bundle.putInt("handle_type", 1);
    // The key is spelled "telphone" and must match what ForgetPwdVerfyActivity.initData reads.
    bundle.putString("telphone", telephone);
    IntentHelper.startActivity(this, ForgetPwdVerfyActivity.class, bundle);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_fp_cloud_baseline_forget_pwd_phone_clear) {
      telEditText.setText("");
    } else if (id == R.id.btn_cloud_baseline_forget_pwd_phone) {
      // Captured before validation so that navigateToVerify later passes on this same number.
      telephone = telEditText.getText().toString();
      // An invalid number only shows a toast; no request is made.
      if (!PhoneValidator.isValidPhone(telephone)) {
        HuiToast.showToast(this, getString(R.string.fp_cloud_input_valid_tel));
        return;
      }
      // The result arrives asynchronously in NavigateToVerifySubscriber, which calls
      // navigateToVerify.
      presenter.sendVerifyCode(telephone);
    } else if (id == R.id.fp_cloud_iv_back) {
      finish();
    }
  }

  //********************架构相关************************

  @Override
  protected int getLayoutId() {
    return R.layout.fp_cloud_baseline_activity_forget_pwd_phone;
  }

  @Override
  protected void initViews() {
    bindViews();
    setupListeners();
  }

  @Override
  protected void onPreCreate() {
    super.onPreCreate();
    // Turns off the base activity's header; back navigation comes from fp_cloud_iv_back in this
    // layout, handled in onClick.
    setHeaderEnabled(false);
  }

  @Override
  protected void injectComponent(ActivityConfig config) {
    // Builds a new component whose module holds this activity as the view; inject creates the
    // presenter and hands it to MvpInjector.
    ForgetPwdPhoneComponentImpl.builder()
        .appComponent(config)
        .phoneModule(new ForgetPwdPhoneModule(this))
        .build()
        .inject(this);
  }
}
