/*
 * Opens a screen that shows the terms of service in a web view. start launches it; onCreate
 * inflates the privacy layout, binds the views and then fills the title and web view; the
 * title-bar left button finishes it. The page address depends on whether the system language is
 * Chinese.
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

/**
 * Shows the terms of service page in a web view; same page frame as PrivacyActivity.
 */
public class TermServiceActivity extends BaseActivity {

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    private void initViews() {
        tvTitle.setText(R.string.garviza_user_agreement);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // Scripts may run for the page itself, but file, content and geolocation access are turned
        // off below, and file URLs may not reach other files or origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);

        // Removing these named JavaScript bridges leaves page scripts no object under these names.
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.removeJavascriptInterface("searchBoxJavaBridge_");

        // Color 0 is fully transparent, so the activity background shows behind the page.
        webview.setBackgroundColor(0);
        // PointerStopTask loads every tapped link in this same view.
        webview.setWebViewClient(new PointerStopTask(this));
        webview.setOnLongClickListener(new TermServiceLongClickListener(this));
        if (LanguageUtil.isChineseSystem(this)) {
            webview.loadUrl("https://www.vendor.example/policies/terms/index.html");
        } else {
            webview.loadUrl("https://www.vendor.example/policies/terms/en/index.html");
        }
    }

    static public void start(Context context) {
        context.startActivity(new Intent(context, TermServiceActivity.class));
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickTitleLeft() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Must follow setContentView, since it looks up tvTitle and webview in the inflated
        // layout; initViews would otherwise use null fields.
        ButterKnife.bind(this);
        initViews();
    }
}
