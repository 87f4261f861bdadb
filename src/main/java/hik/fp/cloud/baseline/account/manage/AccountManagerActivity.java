/*
 * Shows the account management screen: the current user name, a row that opens password change,
 * links to the user and privacy agreements, and a logout button. injectComponent builds
 * AccountManagerComponentImpl with this activity as the view. Logout takes two steps: the button
 * opens LogoutPopup, and its confirm listener calls presenter.logout(). LogoutSubscriber then
 * calls navigateToLogin on either result, which clears the stored login state and opens
 * LoginActivity. While the popup is up, the window is dimmed to alpha 0.6, and the dismiss
 * listener puts it back to 1.0.
 */
package hik.fp.cloud.baseline.account.manage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hikvision.fp.cloud.router.ModuleRouter;

import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.ActivityStack;
import hik.common.fp.util.AppPrefs;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.forgetpwd.verfy.ForgetPwdVerfyActivity;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.common.FpCloudApplication;
import hik.fp.cloud.baseline.main.WebViewActivity;
import hik.fp.cloud.baseline.dialog.LogoutPopup;

/**
 * 账号管理
 */
public class AccountManagerActivity extends BaseMVPDaggerActivity<AccountManagerPresenter>
        implements AccountManagerView, View.OnClickListener {
    private FrameLayout modifyPwdLayout;
    private TextView usernameText;
    private Button logoutButton;
    private TextView userProtocolText;
    private TextView privacyProtocolText;

    private void bindViews() {
        modifyPwdLayout = ViewFinder.findView(this, R.id.fl_cloud_baseline_account_manager_modify_pwd);
        usernameText = ViewFinder.findView(this, R.id.tv_cloud_baseline_account_manager_username);
        logoutButton = ViewFinder.findView(this, R.id.btn_cloud_baseline_account_manager_logout);
        userProtocolText = ViewFinder.findView(this, R.id.tv_cloud_baseline_account_manager_user_protocol);
        privacyProtocolText = ViewFinder.findView(this, R.id.tv_cloud_baseline_account_manager_privacy_protocol);
    }

    private void setListeners() {
        modifyPwdLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        userProtocolText.setOnClickListener(this);
        privacyProtocolText.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_activity_account_manager;
    }

    @Override
    protected void initViews() {
        CustomViewConfig customViewConfig = CustomViewHolder.copy();
        customViewConfig.setTitle(getString(R.string.fp_cloud_account_manager));
        applyTitleConfig(customViewConfig);
        // Views must be bound before showUsername and setListeners run, because both use the bound
        // fields and would hit null otherwise.
        bindViews();
        showUsername();
        setListeners();
    }

    /**
     * 用户名
     */
    private void showUsername() {
        // The name is read from the application's current user only when initViews runs; onResume
        // does not refresh it.
        usernameText.setText(FpCloudApplication.getInstance().getUser().getUserName());
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Turns the base header on for this screen; RegisterActivity turns it off instead.
        setHeaderEnabled(true);
    }

    @Override
    protected void injectComponent(ActivityConfig activityModule) {
        // A new component is built for each injection. The builder rejects a missing activity or
        // account module, and the module holds this activity as the view the presenter will call.
        AccountManagerComponentImpl.builder()
                .activityModule(activityModule)
                .accountModule(new AccountManagerModule(this))
                .build()
                .inject(this);
    }

    private void showLogoutPopup() {
        LogoutPopup popup = new LogoutPopup(this);
        //监听窗口消失事件
        popup.setOnDismissListener(new AccountManagerDismissListener(this));
        //监听退出登录事件
        popup.setOnConfirmListener(new LogoutConfirmListener(this));
        //显示在底部
        popup.showAtLocation(usernameText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置窗口背景透明度
        setWindowAlpha(0.6f);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度
     */
    void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window: 0.6 while the popup is shown, and 1.0 when
        // AccountManagerDismissListener runs. The method is package-private so that listener can
        // reach it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    public void navigateToLogin() {
        // 清除登录态
        FpCloudApplication.getInstance().resetUser();
        // The token is blanked both in the HTTP config and in AppPrefs; AccountManagerRepository
        // reads the AppPrefs copy when it builds a logout request.
        AppContextHolder.getInstance().getHttpConfig().setToken("");
        AppPrefs.getInstance().setToken("");
        // Finishes the home screen the router names before leaving.
        ActivityStack.getInstance().finishActivities(ModuleRouter.getInstance().getLifecycle().getEntryClass());
        // Calling finish() after starting LoginActivity takes this screen off the stack as well.
        IntentHelper.startActivity(this, LoginActivity.class);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_cloud_baseline_account_manager_modify_pwd) {
            // 修改密码
            Bundle bundle = new Bundle();
            // Passes handle_type 2 and the current user's phone under the key telphone, reusing
            // the verify activity for password change.
            bundle.putInt("handle_type", 2);
            bundle.putString("telphone", FpCloudApplication.getInstance().getUser().getPhone());
            IntentHelper.startActivity(this, ForgetPwdVerfyActivity.class, bundle);
        } else if (id == R.id.btn_cloud_baseline_account_manager_logout) {
            showLogoutPopup();

        } else if (id == R.id.tv_cloud_baseline_account_manager_user_protocol) {
            Bundle bundle = new Bundle();
            // Both agreement links open WebViewActivity and differ only in the handle_type
            // constant they pass.
            bundle.putInt("handle_type", WebViewActivity.USER_PROTOCOL_HANDLE_TYPE);
            IntentHelper.startActivity(this, WebViewActivity.class, bundle);
        } else if (id == R.id.tv_cloud_baseline_account_manager_privacy_protocol) {
            Bundle bundle = new Bundle();
            bundle.putInt("handle_type", WebViewActivity.PRIVACY_PROTOCOL_HANDLE_TYPE);
            IntentHelper.startActivity(this, WebViewActivity.class, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
