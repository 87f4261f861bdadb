/*
 * Shows a full-screen splash with no header and asks for storage permission if it is missing. It
 * stops the routed module, and after a delay routes to the home module when the user is logged in
 * or to the login screen otherwise. The delayed routing is posted in onResume and cancelled in
 * onPause, so leaving the splash early postpones the routing rather than skipping it.
 */
package hik.fp.cloud.baseline.main;

import android.os.Handler;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.hikvision.fp.cloud.router.ModuleRouter;

import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.util.IntentHelper;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.common.FpCloudApplication;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseMVPDaggerActivity {

    /**
     * Delay before routing, in milliseconds (2 seconds).
     */
    private final int delayMillis = 2000;

    /**
     * Created on the main thread along with the activity, so the posted routing runs on the main
     * looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void injectComponent(ActivityConfig activityConfig) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_activity_splash;
    }

    @Override
    protected void initViews() {

        // The request is fire-and-forget: routing does not wait for the permission result.
        final String[] permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        if (!PermissionUtils.isGranted(permissions)) {
            PermissionUtils.permission(PermissionConstants.STORAGE)
                    .request();
        }

        // Stops the module's lifecycle on entry; for a logged-in user, the delayed routing later
        // calls initModule.
        ModuleRouter.getInstance().getLifecycle().stopModule(getApplicationContext());
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();

        // Applied before creation so the splash is laid out full screen, with no tinted status bar
        // and no header.
        setFullScreen(true);
        setStatusBarTintEnabled(false);
        setHeaderEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posted on each onResume, replacing a pending one. After 2000 ms it opens home if logged in, otherwise login,
        // then finishes the splash.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (FpCloudApplication.getInstance().isLoggedIn()) {
                ModuleRouter.getInstance().getLifecycle().initModule(SplashActivity.this);
            } else {
                IntentHelper.startActivity(SplashActivity.this, LoginActivity.class);
            }
            finish();
        }, delayMillis);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancel the pending routing; onResume posts it again.
        handler.removeCallbacksAndMessages(null);
    }
}
