/*
 * Shows the user agreement or the privacy policy from bundled asset pages, choosing between them
 * by an int extra under HANDLE_TYPE. initData reads that extra. initViews then sets the matching
 * title, builds a WebView into the content frame and loads the matching asset, with both steps
 * switching on the same handleType value. Back presses walk the page history first, and onDestroy
 * blanks, detaches and destroys the WebView.
 */
package hik.fp.cloud.baseline.main;

import android.os.Bundle;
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
 * 用户协议和隐私协议页面
 */
public class WebViewActivity extends BaseMVPDaggerActivity {

    /**
     * Intent extra key; callers put USER_PROTOCOL_HANDLE_TYPE or PRIVACY_PROTOCOL_HANDLE_TYPE
     * under it.
     */
    public static final String HANDLE_TYPE = "handle_type";

    public static final int USER_PROTOCOL_HANDLE_TYPE = 1;
    public static final int PRIVACY_PROTOCOL_HANDLE_TYPE = 2;

    /**
     * Read by both setupTitle and loadProtocolPage, so it must be set in initData before initViews
     * runs. Any value other than 1 or 2, for example 3, gives no title and an empty WebView.
     */
    private int handleType;

    private FrameLayout contentLayout;
    private WebView webView;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // With no extras, handleType stays 0, which matches neither type, so no title is set
        // and no page loads.
        if (bundle != null) {
            // A bundle without the key defaults to the user agreement.
            handleType = bundle.getInt(HANDLE_TYPE, USER_PROTOCOL_HANDLE_TYPE);
        }
    }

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

        // Runs the cleanup once: empties the page, clears history, removes the view from its
        // parent, destroys it, then nulls the field.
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

        // The content frame must be found before loadProtocolPage adds the WebView to it.
        contentLayout = ViewFinder.findView(this, R.id.fl_fp_cloud_baseline_content);
        setupTitle();
        loadProtocolPage();
    }

    private void setupTitle() {

        if (USER_PROTOCOL_HANDLE_TYPE == handleType) {
            CustomViewConfig customViewConfig = CustomViewHolder.copy();
            customViewConfig.setTitle(getString(R.string.fp_cloud_title_user_protocol));
            applyTitleConfig(customViewConfig);
        } else if(PRIVACY_PROTOCOL_HANDLE_TYPE == handleType) {
            CustomViewConfig customViewConfig = CustomViewHolder.copy();
            customViewConfig.setTitle(getString(R.string.fp_cloud_title_privacy_protocol));
            applyTitleConfig(customViewConfig);
        }
    }

    private void loadProtocolPage() {

        // Uses the application context and fills the frame. The settings fit wide pages to the
        // screen, allow zoom with controls and enable JavaScript.
        webView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        contentLayout.addView(webView);
        WebSettings settings = webView.getSettings();

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//tip: 支持内置缩放
        settings.setDisplayZoomControls(true);//支持缩放控制条

        settings.setJavaScriptEnabled(true);// tip: 支持JavaScript

        webView.setWebChromeClient(new WebChromeClient());

        if (USER_PROTOCOL_HANDLE_TYPE == handleType) {
            webView.loadUrl("file:///android_asset/userprotocol.html");
        } else if(PRIVACY_PROTOCOL_HANDLE_TYPE == handleType) {
            webView.loadUrl("file:///android_asset/privacyprotocol.html");
        }
    }
}
