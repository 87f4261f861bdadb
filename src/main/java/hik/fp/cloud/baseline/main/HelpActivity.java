/*
 * Shows a help page in a WebView under a titled header. initViews sets the title, finds the
 * content frame and then builds the WebView into it, so the frame lookup must come first. Back
 * presses walk the page history before leaving, and onDestroy blanks, detaches and destroys the
 * WebView so it does not outlive the activity.
 */
package hik.fp.cloud.baseline.main;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;

/**
 * 帮助页面
 */
public class HelpActivity extends BaseMVPDaggerActivity {

    private FrameLayout contentLayout;
    private WebView webView;

    /**
     * Takes any context and adds no extras or flags to the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    /**
     * Steps back through in-page navigation first; the activity closes only when the WebView has
     * no history left.
     */
    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check, together with the reset to null at the end, makes this cleanup run once.
        // The WebView is emptied and its history cleared, then it is removed from its parent and
        // destroyed.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "tex/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void injectComponent(ActivityConfig activityConfig) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_activity_webview;
    }

    @Override
    protected void initViews() {

        CustomViewConfig customViewConfig = CustomViewHolder.copy();
        customViewConfig.setTitle(getString(R.string.fp_cloud_help));
        applyTitleConfig(customViewConfig);
        contentLayout = ViewFinder.findView(this, R.id.fl_fp_cloud_baseline_content);
        initWebView();
    }

    private void initWebView() {

        // Built with the application context rather than the activity, then added to the content
        // frame so that it fills it.
        webView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        contentLayout.addView(webView);
        WebSettings settings = webView.getSettings();

        // Wide viewport with overview mode scales the page to fit the screen width; zoom is
        // enabled with on-screen controls, and JavaScript is allowed.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//tip: 支持内置缩放
        settings.setDisplayZoomControls(true);//支持缩放控制条

        settings.setJavaScriptEnabled(true);// tip: 支持JavaScript

        webView.setWebChromeClient(new WebChromeClient());

        // Loads a fixed remote help page.
        webView.loadUrl("http://help.example/analysisQR/showQR/3a1cdad5");
    }

}
