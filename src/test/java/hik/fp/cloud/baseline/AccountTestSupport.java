/*
 * Base for the account module's Robolectric tests. Before each test it installs a ModuleLifecycle
 * on ModuleRouter that only records call names into routerCalls, so a finished login shows up as
 * an "initModule" entry. The static helpers wrap waiting on the stub FpServer and the main looper:
 * waitToast for toast text, started for the next started activity, newCaptcha for a freshly drawn
 * image code, and login for a whole trip through LoginActivity. Each helper blocks through
 * Ui.waitUntil, which throws AssertionError when its condition never holds.
 */
package hik.fp.cloud.baseline;

import android.content.Context;
import android.widget.TextView;

import com.hikvision.fp.cloud.router.ModuleLifecycle;
import com.hikvision.fp.cloud.router.ModuleRouter;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import hik.fp.cloud.baseline.account.login.LoginActivity;
import stubs.server.AccountRoutes;
import stubs.server.FpServer;
import testutil.Ui;

/** Shared steps of the account module's tests: a recording lifecycle in place of the course module's. */
public abstract class AccountTestSupport {
    /** The router lifecycle calls made, by name ("initModule" = home page). */
    protected final List<String> routerCalls = new ArrayList<>();

    /**
     * Runs before every test, so each test's router calls land in its own list. getEntryClass
     * points back to LoginActivity.
     */
    @Before
    public void registerLifecycle() {
        ModuleRouter.getInstance().setLifecycle(new ModuleLifecycle() {
            @Override public void initModule(Context context) { routerCalls.add("initModule"); }
            @Override public void startModule(Context context) { routerCalls.add("startModule"); }
            @Override public void stopModule(Context context) { routerCalls.add("stopModule"); }
            @Override public void destroyModule(Context context) { routerCalls.add("destroyModule"); }
            @Override public Class getEntryClass() { return LoginActivity.class; }
        });
    }

    protected static AccountRoutes routes() {
        // Reads server-side account state, such as issued SMS and image codes, from the stub
        // FpServer.
        return FpServer.get().routes(AccountRoutes.class);
    }

    protected static void waitToast(String text) {
        // A timeout is rethrown with the toasts actually seen, so the failure message shows what
        // text appeared instead.
        try {
            Ui.waitUntil(() -> Ui.toasts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + " not in " + Ui.toasts());
        }
    }

    /** Hosts the provider's fragment as the home screen's mine tab does, then shows it again (tab switch). */
    protected static androidx.fragment.app.Fragment showMineTab(androidx.fragment.app.FragmentActivity home) {
        // The fragment comes from the router's provider, just as the home screen's tab gets it.
        androidx.fragment.app.Fragment mine = ModuleRouter.getInstance().getFragmentProvider().createFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Hiding and then showing in separate transactions runs the fragment's hidden-state change
        // as well as its first attach. commitNow finishes each step before the next starts.
        home.getSupportFragmentManager().beginTransaction().hide(mine).commitNow();
        home.getSupportFragmentManager().beginTransaction().show(mine).commitNow();
        return mine;
    }

    /** Waits (running the main looper, 2 s steps of fake time included) for the app to start TYPE; returns its intent. */
    protected static android.content.Intent started(Class<?> type) {
        // A one-element array, because the lambda can only capture effectively final locals but
        // must hand back the match.
        android.content.Intent[] hit = new android.content.Intent[1];
        Ui.waitUntil(() -> {
            // Each poll runs 500 ms of fake main-looper time, then drains every queued started
            // intent. Non-matching intents are discarded.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            android.content.Intent next;
            while ((next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()) != null) {
                // Matches on the component's class name, and skips intents with no component. If
                // several match, the last one drained wins.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    hit[0] = next;
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Starts the manifest's launcher activity, as tapping the app icon does. */
    protected static android.app.Activity launchApp() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this starts whichever activity the
        // manifest marks as launcher.
        return Ui.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits until the login screen shows another image code than BEFORE; returns the code the server drew on it. */
    protected static String newCaptcha(LoginActivity login, Object before, String user) {
        android.widget.ImageView image = login.findViewById(R.id.iv_cloud_baseline_login_verfy_img);
        // Waits for a drawable that is non-null and not the same object as before. Passing null
        // accepts the first image shown.
        Ui.waitUntil(() -> image.getDrawable() != null && image.getDrawable() != before);
        // The code comes from the server's record for the user, not from reading the image.
        return routes().captchaCode(user);
    }

    /** Logs in through the login screen and waits for the router's home call. */
    protected void login(String name, String password) {
        // If routerCalls already holds initModule from an earlier login, the wait below returns at
        // once. ChangePwdActivityTest clears the list before logging in again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_cloud_baseline_login_name)).setText(name);
        ((TextView) login.findViewById(R.id.et_cloud_baseline_login_password)).setText(password);
        login.findViewById(R.id.btn_cloud_baseline_login).performClick();
        Ui.waitUntil(() -> routerCalls.contains("initModule"));
    }
}
