/*
 * Shows a form for a user name, an optional id card number, an address picked in a bottom dialog,
 * and a unit name. On start it binds views, sets the title and tip from the isPerfect flag,
 * attaches listeners, and asks the presenter to fetch data. fillUserInfo can fill the form from a
 * UserInfo. checkFormFilled both decides whether submit is clickable and caches the trimmed values
 * that submit passes to presenter.signUp. On success the screen returns RESULT_OK and closes.
 */
package hik.fp.cloud.baseline.account.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.InputFilters;
import hik.common.fp.util.KeyboardUtils;
import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.common.util.IdCardUtil;
import hik.fp.cloud.baseline.data.entity.UserInfo;
import hik.hui.toast.HuiToast;

/**
 * 注册完善信息页面
 *
 */
public class SignUpActivity extends BaseMVPDaggerActivity<SignupPresenter>
    implements SignUpView,
        View.OnClickListener,
        com.smarttop.library.widget.OnAddressSelectedListener {

  private Button submitButton;
  private ImageView backButton;

  private TextView addressText;
  private TextView tipText;
  private TextView titleText;
  private com.smarttop.library.widget.BottomDialog addressDialog;

  EditText userNameEdit;

  ImageView userNameClear;
  EditText idCardEdit;
  ImageView idCardClear;
  EditText unitNameEdit;
  ImageView unitNameClear;

  /**
   * True shows the tip and uses the sign-up title. False makes the tip INVISIBLE, which keeps its
   * space, and uses the user title.
   */
  private boolean isPerfect;

  /**
   * These are cached by checkFormFilled and validateIdCard and read by submit. They can lag behind
   * the edit fields until one of those methods runs again.
   */
  private String userName;
  private String idCard;
  private String address;
  private String unitName;
  /**
   * This stays null until fillUserInfo copies it from a UserInfo, and submit passes whatever it
   * holds.
   */
  private String userId;

  /**
   * Always sets extra_perfect to true and starts the screen for a result. The RESULT_OK from
   * onSignUpSuccess therefore reaches the caller together with the given code.
   */
  public static void start(Activity activity, int code) {
    Intent intent = new Intent(activity, SignUpActivity.class);
    intent.putExtra("extra_perfect", true);
    activity.startActivityForResult(intent, code);
  }

  @Override
  protected void injectComponent(ActivityConfig activityConfig) {
    // The order of the builder calls does not matter, because build checks that both were set. The
    // module holds this activity as the SignUpView.
    DaggerSignUpComponent.builder()
        .appComponent(activityConfig)
        .signUpModule(new SignUpModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initData(Bundle bundle) {
    super.initData(bundle);
    if (bundle != null) {
      isPerfect = bundle.getBoolean("extra_perfect", false);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fp_cloud_baseline_activity_signup;
  }

  @Override
  protected void initViews() {
    // bindViews must run first, because initTexts and initEvents use the bound views. The fetch
    // comes last, once the form and its listeners exist.
    bindViews();
    initTexts();
    initEvents();
    presenter.fetchData();
  }

  @Override
  protected void onPreCreate() {
    super.onPreCreate();
    setHeaderEnabled(false);
  }

  private void bindViews() {
    tipText = ViewFinder.findView(this, R.id.fp_cloud_et_signup_tip);
    userNameEdit = ViewFinder.findView(this, R.id.fp_cloud_et_signup_uesr_name);
    idCardEdit = ViewFinder.findView(this, R.id.fp_cloud_et_signup_id_card);
    unitNameEdit = ViewFinder.findView(this, R.id.fp_cloud_et_signup_unit_name);

    submitButton = ViewFinder.findView(this, R.id.fp_cloud_btn_commit);

    userNameClear = ViewFinder.findView(this, R.id.fp_cloud_iv_register_name_clear);
    unitNameClear = ViewFinder.findView(this, R.id.fp_cloud_iv_signup_unit_name_clear);
    // The id card clear icon uses the register_phone_clear id. onClick matches that same id to
    // clear idCardEdit, so the two must change together.
    idCardClear = ViewFinder.findView(this, R.id.fp_cloud_iv_register_phone_clear);

    addressText = ViewFinder.findView(this, R.id.fp_cloud_tv_signup_address_select);

    backButton = ViewFinder.findView(this, R.id.fp_cloud_iv_back);

    titleText = ViewFinder.findView(this, R.id.fp_cloud_tv_title);
  }

  private void initTexts() {
    updateSubmitState();
    tipText.setVisibility(isPerfect ? View.VISIBLE : View.INVISIBLE);
    String title =
        isPerfect
            ? getString(R.string.fp_cloud_signup_title)
            : getString(R.string.fp_cloud_user_title);
    titleText.setText(title);
  }

  /**
   * Toggles clickability rather than the enabled state, and shows it through the text colour: full
   * white when checkFormFilled passes, the alpha_50 white otherwise. As a side effect it refreshes
   * the cached field values.
   */
  final void updateSubmitState() {
    if (checkFormFilled()) {
      submitButton.setClickable(true);
      submitButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_100_white));
    } else {
      submitButton.setClickable(false);
      submitButton.setTextColor(getResources().getColor(R.color.fp_cloud_color_alpha_50_white));
    }
  }

  private void initEvents() {
    submitButton.setOnClickListener(this);
    userNameClear.setOnClickListener(this);
    unitNameClear.setOnClickListener(this);
    idCardClear.setOnClickListener(this);
    addressText.setOnClickListener(this);
    // The address icon has no field of its own. It shares onClick with the address text, so both
    // open the picker.
    findViewById(R.id.fp_cloud_iv_signup_address_select).setOnClickListener(this);
    backButton.setOnClickListener(this);
    bindUserNameWatchers();
    bindUnitNameWatchers();
    bindIdCardWatchers();

    // The user name and unit name fields get the default filters with argument 32, and the id card
    // field gets none here.
    InputFilters.applyDefaultFilters(userNameEdit, 32);
    InputFilters.applyDefaultFilters(unitNameEdit, 32);
  }

  private boolean validateIdCard() {
    // Reads the raw text without trimming, which overwrites the trimmed value cached by
    // checkFormFilled. An invalid number shows a toast and returns false.
    this.idCard = idCardEdit.getText().toString();
    if (!IdCardUtil.isValidIdCard(idCard)) {
      HuiToast.showToast(this, getString(R.string.fp_cloud_toast_signup_idcard_invalid));
      return false;
    }

    return true;
  }

  private void bindIdCardWatchers() {
    idCardEdit.addTextChangedListener(new IdCardWatcher(this));
    idCardEdit.setOnFocusChangeListener(new IdCardFocusListener(this));
  }

  private void bindUnitNameWatchers() {
    unitNameEdit.addTextChangedListener(new UnitNameWatcher(this));
    unitNameEdit.setOnFocusChangeListener(new UnitNameFocusListener(this));
  }

  private void bindUserNameWatchers() {

    userNameEdit.addTextChangedListener(new UserNameWatcher(this));
    userNameEdit.setOnFocusChangeListener(new UserNameFocusListener(this));
  }

  /**
   * Checks the required fields in the order user name, address, unit name, and returns at the
   * first empty one. Fields after that keep older cached values: an empty address leaves unitName
   * and idCard from the previous call. Whitespace-only input counts as empty after trim.
   */
  private boolean checkFormFilled() {
    userName = userNameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(userName)) {
      return false;
    }
    address = addressText.getText().toString().trim();
    if (TextUtils.isEmpty(address)) {
      return false;
    }

    unitName = unitNameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(unitName)) {
      return false;
    }

    // 证件号可不填
    idCard = idCardEdit.getText().toString().trim();

    return true;
  }

  private void submit() {
    if (checkFormFilled()) {
      // An empty id card skips validation. A non-empty one must pass validateIdCard, which
      // re-reads it untrimmed, so signUp receives that untrimmed text.
      if (TextUtils.isEmpty(idCard) || validateIdCard()) {
        presenter.signUp(userName, idCard, address, unitName, userId);
      }
    }
  }

  private void showAddressPicker() {
    // The dialog and its listener are set up once, and the same dialog is reused on later opens.
    if (addressDialog == null) {
      addressDialog = new com.smarttop.library.widget.BottomDialog(this);
      addressDialog.setOnAddressSelectedListener(this);
    }
    addressDialog.show();
  }

  @Override
  public void fillUserInfo(UserInfo info) {
    if (info != null) {
      userNameEdit.setText(info.getRealName());
      idCardEdit.setText(info.getIdnumber());
      unitNameEdit.setText(info.getCompanyName());
      addressText.setText(info.getBlock());
      userId = info.getUserId();

      // Focus moves to the user name field, and the id card and unit clear icons are hidden to
      // match their unfocused state. The submit state is then recomputed from the filled values.
      userNameEdit.requestFocus();
      idCardClear.setVisibility(View.GONE);
      unitNameClear.setVisibility(View.GONE);
      updateSubmitState();
    }
  }

  @Override
  public void onSignUpSuccess() {
    HuiToast.showToast(this, "");
    setResult(Activity.RESULT_OK);
    finish();
  }

  // 地址选择完成，拼接各级地址名称
  @Override
  public void onAddressSelected(
      com.smarttop.library.bean.Province province,
      com.smarttop.library.bean.City city,
      com.smarttop.library.bean.County county,
      com.smarttop.library.bean.Street street) {
    // A null level adds an empty string, and the names are joined without separators. For example,
    // province "A", city null, county "C" and street "D" give "ACD". The submit state is refreshed
    // afterwards because the address is required.
    StringBuilder builder = new StringBuilder();
    builder
        .append(province == null ? "" : province.name)
        .append(city == null ? "" : city.name)
        .append(county == null ? "" : county.name)
        .append(street == null ? "" : street.name);
    addressText.setText(builder.toString());
    updateSubmitState();
    if (addressDialog != null) {
      addressDialog.dismiss();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Receives only touches that no child view consumed. It hides the keyboard of the focused view
    // and still passes the event to the base handler.
    View view = getCurrentFocus();
    if (view != null) {
      KeyboardUtils.hideKeyboard(this, view);
    }
    return super.onTouchEvent(event);
  }

  @Override
  public void onClick(View v) {
    // Dispatches on the view id. Each clear button empties its field with setText(""), which also
    // fires that field's text watcher.
    int id = v.getId();
    if (id == R.id.fp_cloud_btn_commit) {
      submit();
      return;
    }

    if (id == R.id.fp_cloud_iv_register_name_clear) {
      userNameEdit.setText("");
      return;
    }

    if (id == R.id.fp_cloud_iv_signup_unit_name_clear) {
      unitNameEdit.setText("");
      return;
    }

    if (id == R.id.fp_cloud_iv_register_phone_clear) {
      idCardEdit.setText("");
      return;
    }

    if (id == R.id.fp_cloud_iv_back) {
      finish();
      return;
    }

    if (id == R.id.fp_cloud_tv_signup_address_select || id == R.id.fp_cloud_iv_signup_address_select) {
      showAddressPicker();
    }
  }
}
