/*
 * Shows the privacy policy page in a WebView under a titled bar, choosing a Chinese or an English
 * page from the system language. The WebView is configured before any page loads: JavaScript and
 * zoom are on; file, content and geolocation access are off; several named JavaScript interfaces
 * are removed; the background is transparent; and a custom client and a long-click listener are
 * set.
 */
package com.zendanor.video.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.utils.LanguageUtil;
import com.zendanor.video.base.context.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    private void initViews() {
        tvTitle.setText(R.string.privacy_policy);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);

        // Drops these named bridge objects so page script cannot reach them under these names.
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.removeJavascriptInterface("searchBoxJavaBridge_");

        // A color of 0 is fully transparent, so the layout behind the WebView shows through.
        webview.setBackgroundColor(0);
        webview.setWebViewClient(new PointerStopTask(this));

        webview.setOnLongClickListener(new PrivacyLongClickListener(this));
        // The language check picks between the two policy pages; any system not detected as
        // Chinese gets the English page.
        if(LanguageUtil.isChineseSystem(this)){
            webview.loadUrl("https://www.vendor.example/policies/privacy/index.html");
        }else{
            webview.loadUrl("https://www.vendor.example/policies/privacy/en/index.html");
        }

    }

    static public void start(Context context) {
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickTitleLeft() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        initViews();
    }
}
