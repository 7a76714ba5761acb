/*
 * Shows the user guide for one device in a WebView. onCreate binds views, sets the title, reads
 * the device_id extra and calls showDeleteNotice. That method configures the WebView, finds the
 * device in DeviceCache and loads a guide page chosen by device series and system language. When
 * the device is not cached or its series is empty, an error is logged and nothing is loaded.
 */
package com.garviza.video.plugin.device.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LanguageUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;

public class UserGuideActivity extends BaseActivity {
    private final static String TAG = "UserGuideActivity";
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;

    /**
     * Read from the device_id extra in onCreate, before showDeleteNotice uses it for the cache
     * lookup.
     */
    String deviceId;

    public static void start(Context context, String deviceId) {
        final Intent intent = new Intent(context, UserGuideActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    /**
     * Reads webview, so it must run after ButterKnife.bind. All settings are applied before
     * loadUrl, so the first page already loads with them.
     */
    public void showDeleteNotice() {

        WebSettings webSettings = webview.getSettings();
        //使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);

        //设置为使用webview推荐的窗口
        webSettings.setUseWideViewPort(true);

        //禁止文件访问
        webSettings.setAllowFileAccess(false);
        // Together with the wide viewport above, single-column layout and overview mode fit the
        // page content to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Pages loaded from file URLs may read neither other files nor other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowContentAccess(false);
        //设置是否支持禁用地理位置API
        webSettings.setGeolocationEnabled(false);

        webview.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webview.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        //移除可能存在的安全隐患
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.removeJavascriptInterface("searchBoxJavaBridge_");

        // A value of 0 is fully transparent in ARGB, so the window behind shows through until the
        // page draws.
        webview.setBackgroundColor(0);//设置背景色
        webview.setWebViewClient(new GuideWebViewClient(this));
        webview.setOnLongClickListener(new LongClickConsumer(this));

        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            String series = DeviceHelper.getDeviceSeries(device);
            // Without a series, buildGuideUrl would have no path to build from, so the method
            // returns before anything is loaded.
            if (TextUtils.isEmpty(series)) {
                Log.e(TAG, "unsupported device series " + deviceId);
                return;
            }
            String url = buildGuideUrl(series, device);
            Log.i(TAG, "user-guide url=" + url);
            webview.loadUrl(url);
        } else {
            Log.e(TAG, "device not found " + deviceId);
        }
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        this.onBackPressed();
    }

    /**
     * deviceId is set before showDeleteNotice, which looks the device up with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        ButterKnife.bind(this);
        msgTitle.setText(getResources().getString(R.string.the_instructions));
        deviceId = getIntent().getStringExtra("device_id");
        showDeleteNotice();
    }

    /**
     * Chooses one of three URL shapes by series. For hq3, the series goes into the path and lang
     * is zh-Hans on a Chinese system, otherwise en. For hq1_hq5, the path uses the fixed segment
     * hq1 followed by /zh-CN or /en-US. Any other series uses a different host, with lang zh-hans
     * in lower case or en.
     */
    private String buildGuideUrl(String series, Device device) {
        if (TextUtils.equals(series, "hq3")) {
            String intl = "en";
            if (LanguageUtil.isChineseSystem(VelravikApplication.getInstance().getLocale()))
                intl = "zh-Hans";
            return "https://guide.example/app-web/product/user-guide/" + series + "/index.html?lang=" + intl;
        }
        if (TextUtils.equals(series, "hq1_hq5")) {
            return "https://guide.example/product/doc/user_guide/hq1" + (LanguageUtil.isChineseSystem(VelravikApplication.getInstance().getLocale()) ? "/zh-CN" : "/en-US") + "/index.html";
        }
        String intl = "en";
        if (LanguageUtil.isChineseSystem(VelravikApplication.getInstance().getLocale()))
            intl = "zh-hans";
        // For a 2K device with series abc the path becomes abc2k, while abc2k stays as it is. The
        // check is case-sensitive, so ABC2K would become ABC2K2k.
        if (DeviceHelper.is2KDevice(device) && !series.contains("2k")) {
            series += "2k";
        }
        return "https://guide-cdn.example/app-web/product/user-guide/" + series + "/index.html?lang=" + intl;
    }
}
