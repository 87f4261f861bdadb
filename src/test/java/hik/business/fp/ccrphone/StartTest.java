/*
 * Walks through the app's start as a user would: it resolves the launcher intent, runs the splash
 * screen, signs in on the login screen, switches the home screen's bottom tabs and presses back
 * twice. Each screen it reaches is printed with its text. Each step waits for the previous step's
 * result, because starts are taken from the queue of started activities and screen text arrives
 * asynchronously.
 */
package hik.business.fp.ccrphone;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hik.business.fp.ccrphone.main.ui.activity.MainActivity;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.main.SplashActivity;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J1: the manifest's launcher activity -> splash -> login (demo user of the account seed) -> home with
 * its three tabs, printing each screen it reaches; back twice exits.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Prints the screen's class name and text, then returns the screen so a start can be wrapped
     * inline.
     */
    static <T extends android.app.Activity> T print(T screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + Ui.text(screen));
        return screen;
    }

    @Test
    public void launcherLogsInToHomeWithThreeTabsAndBackTwiceExits() throws Exception {
        android.content.Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        print(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        // Moves the main looper's clock forward 3 s so the splash screen's pending steps run and
        // the login start gets queued.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        LoginActivity login = print(CourseTestSupport.started(LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_cloud_baseline_login_name)).setText("demo");
        ((TextView) login.findViewById(R.id.et_cloud_baseline_login_password)).setText("Demo@2024");
        // Signing in is expected to start the home screen, which is taken next from the start
        // queue.
        login.findViewById(R.id.btn_cloud_baseline_login).performClick();

        MainActivity main = CourseTestSupport.started(MainActivity.class);
        // The home tab is ready once its course text appears.
        Ui.waitUntil(() -> Ui.text(main).contains("消防设施操作员基础"));
        print(main);
        ViewGroup bar = main.findViewById(hik.business.fp.ccrphone.R.id.fp_nav_main_bottom);
        // Bar child 1 is the second tab: the course text must disappear and the fragment tagged
        // IndexFragment must be visible.
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Ui.text(print(main)).contains("消防设施操作员基础"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("IndexFragment").isVisible());
        // Child 2 is the third tab, whose content arrives later, hence the wait; IndexFragment
        // must be hidden again.
        bar.getChildAt(2).performClick();
        Ui.waitUntil(() -> Ui.text(main).contains("张三"));
        print(main);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("IndexFragment").isVisible());

        // The first back press only shows the press-again toast and leaves the screen open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Ui.toasts().get(Ui.toasts().size() - 1));

        assertFalse(main.isFinishing());
        // A second press straight after, with no clock moved in between, finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
