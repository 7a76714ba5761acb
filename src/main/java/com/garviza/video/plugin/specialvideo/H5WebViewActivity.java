/*
 * Shows a web page in a WebView under a title bar. Callers launch it through start, which packs
 * the title and URL as intent extras. onCreate binds the views, reads those extras back and calls
 * showDeleteNotice, which configures the WebView and loads the URL. Back presses walk the
 * WebView's history before leaving the activity.
 */
package com.garviza.video.plugin.specialvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;

/**
 * 接受一个URL,用户Webview的展示方式展示
 */
public class H5WebViewActivity extends BaseActivity {
    private static final String TAG = "H5WebViewActivity";
    private String title;
    private  String url;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;

    /**
     * The extra keys "title" and "url" must match the keys read in onCreate.
     */
    public static void start(Context context,String title,String url) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Configures the WebView and loads url, so it must run after the views are bound and url is
     * read. JavaScript is on, while file, file-URL and content access are off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showDeleteNotice()
    {

        WebSettings mWbSettings = webview.getSettings();
        mWbSettings.setJavaScriptEnabled(true);
        //设置支持用户缩放功能
        mWbSettings.setSupportZoom(true);
        mWbSettings.setBuiltInZoomControls(false);
        mWbSettings.setUseWideViewPort(true);  //将图片调整到适合WebView的大小
        mWbSettings.setAllowFileAccess(false);

        mWbSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWbSettings.setLoadWithOverviewMode(true);   //缩放至屏幕的大小
        mWbSettings.setAllowFileAccessFromFileURLs(false);
        mWbSettings.setAllowUniversalAccessFromFileURLs(false);
        mWbSettings.setAllowContentAccess(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // Drops any object exposed to page scripts under these three names.
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setWebViewClient(new FunctionEventCallback(this));
        webview.setOnLongClickListener(new ConsumeLongClickListener(this));

        webview.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        // Goes back inside the page history first, and only when there is none does the default
        // back handling close the activity; the title-bar back button takes the same path.
        if (webview.canGoBack())
        {
            webview.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        // Must come before the lines below, because msgTitle and webview are injected here and
        // would otherwise be null; a missing extra leaves title or url null.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        msgTitle.setText(title);
        showDeleteNotice();
    }
}
