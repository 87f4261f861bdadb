package stubs;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hik.business.fp.ccrphone.main.ui.activity.MainActivity;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.main.SplashActivity;
import testutil.Ui;

/**
 * The README's start command: under Robolectric, with the replacement server running (the
 * application is stubs.server.ServerApplication), launches the manifest's launcher activity and
 * prints each screen it reaches; on the login screen it signs in as the seed's demo user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        while (!(screen instanceof MainActivity)) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = Ui.nextStarted();
            if (!next.getComponent().getClassName().startsWith("hik.")) {
                continue;
            }
            screen = Ui.launch(next);
            print(screen);
            if (screen instanceof LoginActivity) {
                ((TextView) screen.findViewById(R.id.et_cloud_baseline_login_name)).setText("demo");
                ((TextView) screen.findViewById(R.id.et_cloud_baseline_login_password)).setText("Demo@2024");
                System.out.println("  -> signs in as demo / Demo@2024");
                screen.findViewById(R.id.btn_cloud_baseline_login).performClick();
            }
        }
        ViewGroup bar = screen.findViewById(hik.business.fp.ccrphone.R.id.fp_nav_main_bottom);
        for (int tab = 0; tab < bar.getChildCount(); tab++) {
            bar.getChildAt(tab).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            System.out.println("  tab " + tab + ":");
            print(screen);
        }
    }

    private static void print(Activity screen) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + Ui.text(screen));
    }
}
