/*
 * Provides the course module's tests with shared steps: a sign-in that runs before each test, and
 * helpers that find and click list rows, trigger refreshes, lay out views at a fixed screen size
 * and walk the activity starts the app has queued. Row lookups lay the list out themselves, so
 * callers need no measuring of their own. started, nextIntent and startedNames consume the queue
 * of started intents, so each start is seen only once.
 */
package hik.business.fp.ccrphone;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.util.AppPrefs;
import stubs.server.CourseRoutes;
import stubs.server.FpServer;
import testutil.Ui;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the course module's tests: the demo user signed in as the login screen leaves it. */
public abstract class CourseTestSupport {
    protected static final String USER = "10001";

    @Before
    public void signIn() {
        signIn(USER);
    }

    /**
     * Gets a token for the user from the stub server and stores it with the Bearer prefix both in
     * the prefs and in the HTTP config, next to the user id.
     */
    protected static void signIn(String user) {
        String token = "Bearer " + FpServer.get().issueToken(user);
        AppPrefs.getInstance().setUserId(user);
        AppPrefs.getInstance().setToken(token);
        AppContextHolder.getInstance().getHttpConfig().setToken(token);
    }

    protected static CourseRoutes routes() {
        return FpServer.get().routes(CourseRoutes.class);
    }

    /** Waits until the list shows rows, then clicks the row holding the text (or its child view). */
    protected static void clickRow(RecyclerView list, String text, int childId) {
        // Waits for the row and then looks it up again, so the click goes to the row of the latest
        // layout; a childId of 0 clicks the whole row.
        Ui.waitUntil(() -> row(list, text) != null);
        View row = row(list, text);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Starts the list's pull-to-refresh as the user's swipe does. */
    protected static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe) throws Exception {
        // Calls the private listener field directly, so the refresh runs without any touch
        // gesture; this throws if the field is absent or unset.
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    protected static void layout(View root) {
        root.requestLayout();
        // An exact 1080 by 1920 measure and layout gives the views sizes without a window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static View row(RecyclerView list, String text) {
        // Runs 300 ms of the main looper first, so that adapter updates posted before the call are
        // laid out.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A 4000 px tall layout lets more rows be bound than a screen's height would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // Matches the whole text of any TextView nested in the row; returns null when no
            // attached row holds it.
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The next start of an activity of this type (starts of other screens, already checked or helpers, are passed over). */
    protected static android.content.Intent nextIntent(Class<?> type) {
        android.content.Intent intent = Ui.nextStarted();
        // Passes over queued starts of other classes; every intent passed over is consumed.
        while (!type.getName().equals(intent.getComponent().getClassName())) {
            intent = Ui.nextStarted();
        }
        return intent;
    }

    /** The class names of the activities started and not yet looked at. */
    protected static List<String> startedNames() {
        List<String> out = new ArrayList<>();
        android.content.Intent intent;
        // Drains the whole queue; intents without a component are listed by their action.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            out.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return out;
    }

    protected static <T extends Activity> T started(Class<T> type) {
        // Launches the activity from the next queued start of that class.
        return Ui.launch(nextIntent(type));
    }
}
