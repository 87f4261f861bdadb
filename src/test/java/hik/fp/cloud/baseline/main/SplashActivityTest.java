/*
 * Checks that the splash screen, once a login token exists, hands over to the module router
 * exactly once. A pause and resume during the wait must not cause a second route, and pressing
 * back early must cancel routing altogether. routerCalls, inherited from AccountTestSupport,
 * records the router calls that each test counts.
 */
package hik.fp.cloud.baseline.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hik.fp.cloud.baseline.AccountTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AccountTestSupport {

    @Test
    public void launcherRoutesHomeOnceWithToken() {
        login("demo", "Demo@2024");
        // Clearing after login leaves only the splash screen's own router calls to count.
        routerCalls.clear();
        // a permission screen pauses and resumes the splash: it still routes once
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // stopModule is already called during setup, before any delay has passed.
        assertTrue(routerCalls.contains("stopModule"));
        splash.pause().resume();
        // Advancing the main looper's clock by five seconds runs the splash screen's delayed work.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        assertEquals(1, routerCalls.stream().filter("initModule"::equals).count());
    }

    @Test
    public void backWithinTwoSecondsOpensNothing() {
        login("demo", "Demo@2024");
        routerCalls.clear();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Back is pressed after one second, before the delayed route has run. The later
        // five-second idle must then produce no initModule.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, routerCalls.stream().filter("initModule"::equals).count());
    }
}
