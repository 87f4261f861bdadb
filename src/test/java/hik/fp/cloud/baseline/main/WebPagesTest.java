/*
 * Checks the web pages. WebViewActivity, given handle_type 1 or 2, titles itself with the
 * agreement or privacy-policy name and loads the matching bundled HTML asset, whose own text must
 * contain that title. HelpActivity loads a fixed remote help address. shownUrl reads the URL last
 * loaded by the WebView that is the content frame's first child.
 */
package hik.fp.cloud.baseline.main;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AccountTestSupport {

    private static String shownUrl(android.app.Activity page) {
        ViewGroup content = page.findViewById(R.id.fl_fp_cloud_baseline_content);
        // Assumes the frame's first child is the WebView; if it is anything else, the cast fails.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void helpAndBothProtocolPagesOpenInTheWebView() throws Exception {
        // Each row holds the handle_type, the expected title and the asset file name.
        String[][] pages = {{"1", "用户协议", "userprotocol.html"}, {"2", "隐私政策", "privacyprotocol.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                    .putExtra("handle_type", Integer.parseInt(page[0]));
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertTrue(Ui.texts(web).contains(page[1]));
            assertEquals("file:///android_asset/" + page[2], shownUrl(web));
            try (InputStream in = web.getAssets().open(page[2])) {
                // With the \A delimiter, Scanner returns the whole stream as one token, so the
                // check covers the file's full text.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(page[1]));
            }
        }
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(Ui.texts(help).contains("帮助"));
        assertEquals("http://help.example/analysisQR/showQR/3a1cdad5", shownUrl(help));
    }
}
