/*
 * Static helpers for exam-module tests. login() writes one user's token and id into AppPrefs and
 * onto the shared HTTP config, so later requests through the returned ExamApi carry them.
 * launchAttached() starts a screen while holding the FpServer monitor, and clickText() and find()
 * drive the view tree by visible text. A test calls login() before launching any screen that needs
 * a session, then reads what the screen reported through toast().
 */
package hik.business.fp.cexamphone;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import hik.business.fp.cexamphone.base.ExamApiHolder;
import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.util.AppPrefs;
import stubs.server.FpServer;

/** Test support: a logged-in user stored the way the login screen stores it, plus small view helpers. */
final class ExamTestSupport {
    private ExamTestSupport() {
    }

    /** Logs "u1" in: token and user id in AppPrefs and on the request headers, as LoginActivity does. */
    static ExamApi login() throws Exception {
        FpServer server = FpServer.get();
        // The server issues the bare token, and the stored and sent form adds the seven-character
        // "Bearer " prefix, so AppPrefs and the HTTP config both get the same prefixed string.
        String token = "Bearer " + server.issueToken("u1");
        AppPrefs.getInstance().setUserId("u1");
        AppPrefs.getInstance().setToken(token);
        AppContextHolder.getInstance().getHttpConfig().addHeader("userId", "u1");
        AppContextHolder.getInstance().getHttpConfig().setToken(token);
        return ExamApiHolder.getInstance().getExamApi();
    }

    /**
     * Launches the screen while the server holds its answers, so they arrive after the window is
     * attached, as on a device (the pager only makes its pages once attached).
     */
    static <T extends android.app.Activity> T launchAttached(Intent intent) {
        // The launch runs while this thread holds the FpServer instance's monitor, so any server
        // code that synchronizes on the same instance waits until the launch returns.
        synchronized (FpServer.get()) {
            return testutil.Ui.launch(intent);
        }
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Clicks the first shown view under root with exactly this text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text);
        }
        // Climbs from the matched text view to the nearest ancestor with a click listener. If none
        // has one, the loop stops at the top View and clicks that instead.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View view, String text) {
        // Hidden subtrees are pruned, so text inside a view that is not shown never matches. The
        // search is depth-first in child order, so the first match wins.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the whole CharSequence without calling toString, so a substring
        // of a longer label does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest HUI toast (its own view), or null. */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // The toast library supplies its own view, so the text is read from that view's toast_text
        // child rather than from the Toast's own text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(hik.hui.toast.R.id.toast_text);
        return text.getText().toString();
    }
}
