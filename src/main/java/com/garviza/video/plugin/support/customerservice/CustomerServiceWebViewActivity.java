/*
 * Shows a customer-service FAQ page in a WebView and lets that page take over the back action.
 * onCreate binds the views, reads the device series from the intent and calls setupWebView, which
 * sets up the WebView and its JavaScript bridge, writes cookies and loads a FAQ URL chosen by the
 * series. Page calls reach JsBridgeCallback, which posts tasks to the main thread that flip
 * webControlBack or finish going back through appGoBack.
 */
package com.garviza.video.plugin.support.customerservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.config.PluginConfigInfo;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;

import java.util.Locale;

/**
 * 厂商服务
 */
public class CustomerServiceWebViewActivity extends BaseActivity {
    private static final String LOG_TAG = "CSWebActivity";
    static final String SERVICE_PHONE = "4000000000";
    private static final String BACK_SCRIPT = "javascript:clickBackBtn()";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;

    /**
     * Set to true only after the page calls changeBackController with 2; onBackPressed reads it to
     * decide whether the page or the app handles back.
     */
    private boolean webControlBack = false;
    private String deviceSeries;

    /**
     * Clears session cookies, then writes key=value cookies for the service host for the page to
     * read. Five are always set, and four more come from the plugin config when it exists.
     */
    private void setWebViewCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(new CookieRemoveCallback(this));

        // For example, a uiMode of 33 gives 33 & 48 = 32, so the cookie is theme=2; any other
        // masked value gives theme=1.
        String theme = "theme=" + ((getResources().getConfiguration().uiMode & 48) == 32 ? 2 : 1);
        cookieManager.setCookie("service.example", theme);
        cookieManager.setCookie("service.example", "app_core=1");
        cookieManager.setCookie("service.example", "os=1");
        // The language cookie takes the tag from getSystemLanguage, for example "DE-DE".
        String language = getSystemLanguage();
        cookieManager.setCookie("service.example", "language=" + language);
        cookieManager.setCookie("service.example", "is_oversea=0");
        // With no plugin config, the package, client id and version cookies are left out rather
        // than written as null.
        PluginConfigInfo configInfo = VelravikApplication.getInstance().getPluginConfigInfo();
        if (configInfo != null) {
            String appPackageName = configInfo.getApplicationId();
            cookieManager.setCookie("service.example", "app_package_name=" + appPackageName);
            cookieManager.setCookie("service.example", "client_id=" + configInfo.getClientId());
            String appVersion = configInfo.getVersionName();
            cookieManager.setCookie("service.example", "app_version=" + appVersion);
            cookieManager.setCookie("service.example", "app_ver_id=" + configInfo.getVersionCode());
        }
        cookieManager.flush();
        String cookieString = cookieManager.getCookie("service.example");
        Log.d(LOG_TAG, "setWebViewCookies, cur=" + cookieString);
    }

    /**
     * Asks the page to run its own back step; GoBackResultCallback only logs the value the script
     * returns.
     */
    private void callWebBack() {
        webview.evaluateJavascript(BACK_SCRIPT, new GoBackResultCallback(this));
    }

    // Goes back past the web page's own back handling
    final void appGoBack() {
        // Calls the superclass directly because this class's override would send the press back to
        // the page while webControlBack is true.
        super.onBackPressed();
    }

    final void setWebControlBack(boolean webControlBack) {
        this.webControlBack = webControlBack;
    }

    /**
     * Maps the configured locale to the uppercase tag the page expects, ignoring case in the
     * language code; fr becomes FR-FR, and any unlisted language, such as pt, becomes EN-US.
     */
    public String getSystemLanguage() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        Log.d("getSystemLanguage", "language" + language + "; country " + country);

        if (language.equalsIgnoreCase("ja")) {
            return "JA-JP";
        } else if (language.equalsIgnoreCase("en")) {
            return "EN-US";
        } else if (language.equalsIgnoreCase("ko")) {
            return "KO-KR";
        } else if (language.equalsIgnoreCase("fr")) {
            return "FR-FR";
        } else if (language.equalsIgnoreCase("es")) {
            return "ES-ES";
        } else if (language.equalsIgnoreCase("it")) {
            return "IT-IT";
        } else if (language.equalsIgnoreCase("ru")) {
            return "RU-RU";
        } else if (language.equalsIgnoreCase("pl")) {
            return "PL-PL";
        } else if (language.equalsIgnoreCase("de")) {
            return "DE-DE";
        } else if (language.equalsIgnoreCase("cs")) {
            return "CS-CS";
        } else if (language.equalsIgnoreCase("zh")) {
            // Chinese splits on country alone: zh with CN gives ZH-CN, while zh with TW, HK or an
            // empty country gives ZH-TW.
            if (country.equalsIgnoreCase("CN")) {
                return "ZH-CN";
            } else {
                return "ZH-TW";
            }
        } else {
            return "EN-US";
        }
    }

    /**
     * Must run after the views are bound and deviceSeries is read, because it uses webview and
     * picks the URL from the series.
     */
    public void setupWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        webview.setBackgroundColor(0);
        webview.setWebViewClient(new ServiceWebViewClient(this));
        webview.setOnLongClickListener(new WebLongClickListener(this));
        JsBridgeCallback callback = new JsBridgeCallback(this);
        // Page script calls the methods of JavaScriptClass, and JsBridgeCallback moves those calls
        // onto the main thread.
        webview.addJavascriptInterface(new JavaScriptBridge(callback), "JavaScriptClass");
        // Cookies are written before loadUrl so the first page request already carries them.
        setWebViewCookies();

        final String faqUrl;
        // TextUtils.equals accepts null, so a missing series falls through to the gd0102 page
        // without a separate null check.
        if (TextUtils.equals(deviceSeries, "hq5s")) {
            faqUrl = "https://service.example/app-web/faq/hq5s/index.html";
        } else if (TextUtils.equals(deviceSeries, "gd023k")) {
            faqUrl = "https://service.example/app-web/faq/gd023k/index.html";
        } else {
            faqUrl = "https://service.example/app-web/faq/gd0102/index.html";
        }
        Log.i(LOG_TAG, "faq url=" + faqUrl);
        webview.loadUrl(faqUrl);
    }

    @Override
    public void onBackPressed() {
        // Title-bar clicks also arrive here through onClickBack, so both back paths follow the
        // same rule.
        if (webControlBack) {
            Log.d(LOG_TAG, "onClickBack, web control back");
            callWebBack();
        } else {
            Log.d(LOG_TAG, "onClickBack, app control back");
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
        setContentView(R.layout.activity_customer_service);
        // Binding must come before msgTitle and webview are used below, or those fields are still
        // null.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            deviceSeries = getIntent().getStringExtra("deviceSeries");
        }

        msgTitle.setText(R.string.tv_customer_service);
        setupWebView();
    }

    public static void launch(Context context, String deviceSeries) {
        Intent intent = new Intent(context, CustomerServiceWebViewActivity.class);
        intent.putExtra("deviceSeries", deviceSeries);
        context.startActivity(intent);
    }

    /**
     * Actions the page can trigger. WebView calls the bridge methods on its own bridge thread, not
     * the main thread.
     */
    interface JsCallback {
        void onPopBack();

        void onBackControllerChanged(int i);

        void onAfterSale();
    }

    private static class JavaScriptBridge {
        private JsCallback callback;

        public JavaScriptBridge(@NonNull JsCallback callback) {
            this.callback = callback;
        }

        @JavascriptInterface
        public void callAfterSale() {
            callback.onAfterSale();
        }

        @JavascriptInterface
        public void changeBackController(int i) {
            callback.onBackControllerChanged(i);
        }

        @JavascriptInterface
        public void popBackController() {
            callback.onPopBack();
        }
    }
}
