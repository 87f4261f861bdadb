/*
 * Acts as the module's application delegate. On startup it sets up the global HTTP configuration,
 * error handling, title-bar styling, the status-bar lifecycle callbacks and fragment routing. It
 * also keeps the signed-in StudentProfile, cached in memory and mirrored to UserPrefs: getUser
 * loads it from preferences on first use, and setUser and resetUser write it back. The profile's
 * token decides isLoggedIn and the Authorization header added at startup.
 */
package hik.fp.cloud.baseline.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.hikvision.fp.cloud.router.ModuleRouter;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.errorhandle.ErrorCallbackRegistry;
import hik.common.fp.util.AppPrefs;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.hi.framework.module.interfaces.IHiApplicationDelegate;
import hik.common.hi.framework.modulecompiler.annotation.HiApplicationDelegateAnnotation;
import hik.common.hi.framework.modulecompiler.annotation.HiModuleAnnotation;
import hik.fp.cloud.baseline.data.CloudRouterImpl;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import hik.fp.cloud.baseline.prefs.UserPrefs;

import java.util.Map;

@HiModuleAnnotation(moduleName = "FpCloud")
@HiApplicationDelegateAnnotation
public class FpCloudApplication implements IHiApplicationDelegate {

    private Application application;
    /**
     * Set in onCreate; getInstance returns null before onCreate has run.
     */
    private static FpCloudApplication instance;
    private StudentProfile user;

    public static FpCloudApplication getInstance() {
        return instance;
    }

    public void setUser(StudentProfile user) {
        this.user = user;
        UserPrefs.getInstance(AppContextHolder.getInstance().getContext()).saveUserInfo(user);
    }

    public String getToken() {
        return getUser().getToken();
    }

    public StudentProfile getUser() {
        // Lazy load from preferences, which uses the AppContextHolder context, so AppContextHolder
        // must be initialised before the first call.
        if (user == null) {
            user = UserPrefs.getInstance(AppContextHolder.getInstance().getContext()).getUserInfo();
        }
        return user;
    }

    public boolean isLoggedIn() {
        // Logged in means the profile's token is non-empty; a null or empty token gives false.
        return !TextUtils.isEmpty(getUser().getToken());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        // Set first, because the header setup below reaches getToken through getInstance.
        instance = this;
        //get application
        application = HiFrameworkApplication.getInstance();

        //register callbacks
        application.registerActivityLifecycleCallbacks(new StatusBarLifecycleCallbacks());

        //init global params
        AppContextHolder.getInstance().init(HiFrameworkApplication.getInstance(), "https://203.0.113.10:31998/api/");
        AppContextHolder.getInstance().getHttpConfig().setHost("203.0.113.11");
        // The header is added only for a saved non-empty token, for example token abc gives the
        // value Bearer abc; with no token, no header is added at startup.
        if (!TextUtils.isEmpty(getUser().getToken())) {
            AppContextHolder.getInstance().getHttpConfig().addHeader("Authorization", "Bearer " + FpCloudApplication.getInstance().getToken());
        }
        // Uses the same header name that the line above writes.
        AppPrefs.getInstance().setTokenKey("Authorization");

        //注册错误处理
        ErrorCallbackRegistry.getInstance().register(new ErrorCodeProvider());

        //init customview
        CustomViewConfig config = CustomViewHolder.getInstance();
        config.setBackgroundColor(application.getResources().getColor(hik.fp.cloud.baseline.R.color.white));
        config.setBackIcon(hik.fp.cloud.baseline.R.drawable.fp_cloud_back_icon);
        config.setTitleColor(application.getResources().getColor(hik.fp.cloud.baseline.R.color.fp_cloud_color_1A1A1A));

        ModuleRouter.getInstance().setFragmentProvider(new CloudRouterImpl());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void receiveRemoteNotification(boolean background, Map<String, Object> content) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int i) {

    }

    @Override
    public void enterBackground() {

    }

    @Override
    public void enterForeground() {

    }

    @Override
    public void onTerminate() {

    }

    public void resetUser() {
        StudentProfile studentProfile = new StudentProfile();
        // Only the display name is kept, copied into the login name of a new profile. Every other
        // field keeps the value of a fresh StudentProfile, and this profile replaces both the
        // cached and the stored one.
        studentProfile.setLoginName(FpCloudApplication.getInstance().getUser().getDisplayName());

        this.user = studentProfile;
        UserPrefs.getInstance(AppContextHolder.getInstance().getContext()).saveUserInfo(studentProfile);

    }
}
