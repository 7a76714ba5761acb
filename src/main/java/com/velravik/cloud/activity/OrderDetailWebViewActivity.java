/*
 * Drives a cloud service order and payment flow inside a WebView. On creation it fills request
 * entities from the user cache, SDK settings and intent extras. It then posts a JSON body to a pay
 * page, after first resolving auto-pay support and, for auto-pay, a client token. The fields
 * baseUrl, viewPath and payType come from PayServerCache, and later posts reuse them: order
 * queries, Braintree results and reloads after a cancelled payment. Helper classes for the WebView
 * client, chrome client, token, server and load callbacks get this activity as an argument, so
 * several members are package-private. Back handling switches on webAction, and parseWebAction
 * maps result URLs to those values.
 */
package com.velravik.cloud.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.cloud.R;
import com.velravik.cloud.activity.base.BaseActivity;
import com.velravik.cloud.constant.Constants;
import com.velravik.cloud.pay.base.BasePayWebPagePostEntity;
import com.velravik.cloud.pay.base.BaseQueryOrderPostEntity;
import com.velravik.cloud.pay.base.NewPostEntity;
import com.velravik.cloud.pay.braintree.BraintreeOrderEntity;
import com.velravik.cloud.pay.braintree.HistoryOrdersRequest;
import com.velravik.cloud.pay.braintree.UpdatePaymentMethodEntity;
import com.velravik.cloud.pay.paypal.PayPalQueryOrderPostEntity;
import com.velravik.cloud.ui.widget.CloudTitleBar2;
import com.velravik.cloud.ui.widget.ProgressBarDeterminate;
import com.velravik.cloud.util.AppChecker;
import com.velravik.cloud.util.DebugLog;
import com.velravik.cloud.util.PayServerCache;
import com.velravik.cloud.util.WebAction;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.ClientTokenHelper;
import com.velravik.sdk.cloud.v5.ClientTokenResponse;
import com.velravik.sdk.cloud.v5.CloudService;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.entity.cloud.UserCloudInfo;
import com.velravik.sdk.utils.MetaDataUtil;
import com.velravik.sdk.utils.PhoneUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import pay.wechat.sdk.core.api.WxPayApi;
import pay.wechat.sdk.core.model.WxPayRequest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the title bar listener, so back, orders and settings taps all reach onItemClick. Most
 * state is instance fields shared by the lifecycle methods, the JS bridge, the broadcast receiver
 * and the callback objects.
 */
public class OrderDetailWebViewActivity extends BaseActivity implements CloudTitleBar2.OnTitleItemClickListener {

    static final String TAG = "OrderDetailWebViewActivity";

    /**
     * Server-relative paths appended to baseUrl. VIEW_PATH is only the starting value of viewPath,
     * which loadPayPage overwrites from PayServerCache.
     */
    private static final String WEB_VIEW_PATH = "/Danacloud/Cloudorder/webView";
    private static final String VIEW_PATH = "/Danapay/View/view";
    private static final String ORDER_QUERY_PATH = "/Danacloud/Cloudorder/orderQuery";
    private static final String ORDER_LIST_PATH = "/Danacloud/Cloudorder/showOrderlist";

    /**
     * Values of the ORDER_TYPE extra. readIntentExtras also handles 3 and 4 as literals, which
     * match TYPE_DEVICE and TYPE_CLOUD_INFO below.
     */
    private static final int ORDER_TYPE_PLAN = 1;
    private static final int ORDER_TYPE_SERVICE = 2;
    public static final String ORDER_TYPE_EXTRA = "ORDER_TYPE";
    public static final String DEVICE_ID_EXTRA = "DEVICE_ID";
    private static final String DEVICE_ID_KEY = "device_id";

    /**
     * Public counterparts of the order type values; the launch helpers pass the literals 3 and 4.
     */
    public static final int TYPE_PLAN = 1, TYPE_SERVICE = 2, TYPE_DEVICE = 3, TYPE_CLOUD_INFO = 4;

    private static final int REQUEST_CODE_PAY = 0;
    private static final int REQUEST_CODE_UPDATE_PAYMENT = 1;

    /**
     * Server root taken from PayServerCache in loadPayPage; every postUrl call and the order
     * history URL put it in front of a path.
     */
    String baseUrl;
    String viewPath = VIEW_PATH;

    WebView webView;

    ProgressBarDeterminate progressBar;

    /**
     * Starts as ORDER_TYPE_SERVICE; readIntentExtras overwrites it with the intent extra, using
     * the same default.
     */
    int orderType = 2;

    private ServiceType serviceType;
    private String deviceId;
    private String deviceName;
    private UserCloudInfo userCloudInfo;

    /**
     * 获取到的 Client token
     */
    ClientTokenResponse clientTokenResponse;

    /**
     * Body of the pay page request. initPayParams creates it and fills the user and app fields,
     * readIntentExtras adds the device and service fields, and buildPostBody wraps it.
     */
    BasePayWebPagePostEntity payWebPageParams;
    /**
     * Envelope created at the end of readIntentExtras. buildPostBody mutates and serializes it, so
     * no pay page post may run before readIntentExtras.
     */
    private NewPostEntity newPostEntity;
    /**
     * Body of the order query. initPayParams sets the shared user fields; parseOrderParams or
     * parseWxPayRequest set the per-order fields; toQueryJson serializes whatever it holds at that
     * moment.
     */
    private BaseQueryOrderPostEntity queryOrderParams;
    /**
     * Set by handleBraintree and read by submitBraintreeNonce, which does nothing while this is
     * null.
     */
    private BraintreeOrderEntity braintreeOrder;
    private String viewVersion;

    private CloudTitleBar2 titleBar;
    private WxPayApi wxPayApi;
    private WxPayResultReceiver payResultReceiver;
    boolean pendingFlag = false;
    /**
     * Read from the intent in readIntentExtras and copied into newPostEntity, so the server sees
     * them in every pay page post.
     */
    private boolean isActivity=false;
    private int activityId=0;


    boolean reloadFlag = false;
    /**
     * Chooses what the back key does in onBackPressed. It stays NORMAL unless code outside this
     * class assigns a value, for example one produced by parseWebAction.
     */
    WebAction webAction = WebAction.NORMAL;
    /**
     * Comes from PayServerCache's version. The value 2 makes buildPostBody embed the params as an
     * object and makes submitBraintreeNonce use the /Danapay endpoints; any other value keeps the
     * string form and the /Braintree/V5 endpoints.
     */
    int payType = 1;

    private boolean showSettingEntry = false;

    /**
     * Loaded by reflection in onItemClick, so this module needs no compile-time link to it; if the
     * class is absent, the tap is only logged.
     */
    private static final String SETTING_ACTIVITY_CLASS_NAME = "com.garviza.video.plugin.c314.setting.activity.CloudServiceSettingActivity";

    /**
     * parseWebAction reads the text after this prefix, up to the first '&', as the name of a
     * WebAction.
     */
    static String PAY_RESULT_URL_PREFIX = "http://velravik_pay_wap/?action_status=";

    boolean resumeFlag = false;
    /**
     * Set just before the payment request is sent; the pay result receiver clears it. While it is
     * true, each onResume posts an order query.
     */
    boolean gotoWeixin = false;

    /**
     * Order matters here. initViews must set webView before configureWebView. initPayParams
     * creates the entities that readIntentExtras fills. readIntentExtras creates newPostEntity
     * before checkAutoPay can reach buildPostBody. The receiver is registered before any payment
     * request can be sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.velravik_cloud_activity_order_detail_webview);
        initViews();
        wxPayApi = new WxPayApi(this);
        registerPayReceiver();
        String packageName = getPackageName();
        boolean autoPay = UserCache.getCache().isAutoPay();
        initPayParams(packageName, autoPay);
        readIntentExtras();

        configureWebView();
        checkAutoPay();
        //发送打开页面的广播
        sendOpenAnalytics();
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.velravik_cloud_order_detail_webview);
        progressBar = (ProgressBarDeterminate) findViewById(R.id.velravik_cloud_loading_progress);
        titleBar = (CloudTitleBar2) findViewById(R.id.velravik_cloud_title_bar2);
        titleBar.setOnTitleItemClickListener(this);
        titleBar.setTitleText(R.string.velravik_cloud_order_detail);
        // onItemClick opens the order history while the right text shows "orders".
        titleBar.setRightText(R.string.orders);
        // The intent's SHOW_SETTING_ENTRY extra decides whether the right-hand settings icon is
        // shown; it defaults to hidden.
        if (getIntent() != null) {
            showSettingEntry = getIntent().getBooleanExtra("SHOW_SETTING_ENTRY", false);
            titleBar.setRightImageVisibility(showSettingEntry);
            DebugLog.debug(TAG, "onHandleCloudInfo isOpenCloud = " + showSettingEntry);

        }
        int uiMode=getResources().getConfiguration().uiMode;
        // The default label falls through to UI_MODE_NIGHT_NO, so an undefined night mode gets the
        // light title bar and the light status bar colour.
        switch (uiMode& Configuration.UI_MODE_NIGHT_MASK){
            default:
            case Configuration.UI_MODE_NIGHT_NO:
                applyStatusBarColor(getResources().getColor(R.color.velravik_cloud_new_title_txt_color));
                titleBar.setDarkTheme(false);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                applyStatusBarColor(Color.BLACK);
                titleBar.setDarkTheme(true);
                break;
        }
    }

    /**
     * Splits at relative luminance 0.5: white (1.0) counts as light and black (0.0) as dark, so
     * night mode's black status bar gets light icons.
     */
    private boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * Does nothing below Android 6.0 (API 23), since the light status bar flag needs API 23.
     * setSystemUiVisibility replaces all visibility flags instead of adding to them.
     */
    protected void applyStatusBarColor(@ColorInt int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The system bar background flag must be on and translucency off, or setStatusBarColor
            // has no visible effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);

            if (isLightColor(color)) {
                //设置状态栏字体及图标颜色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {//深色状态栏背景时清空字体颜色设置
                // Clearing the flags returns to light icons, which stay readable on a dark
                // background.
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }


    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed both by the pay pages and by the dnjs bridge registered below.
        // Mixed content is blocked from API 21, and file and content URLs are refused.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        //移除系统默认的JS桥
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        //添加自定义js桥
        webView.addJavascriptInterface(new JsImageBridge(), "dnjs");

        // Both clients get this activity, so page events can call back into its package-private
        // payment methods.
        webView.setWebViewClient(new OrderDetailWebViewClient(this));
        webView.setWebChromeClient(new OrderDetailChromeClient(this));
    }


    /**
     * Both conditions must hold: the app is installed and its installed version supports payment.
     */
    private boolean isWxPayAvailable() {
        return wxPayApi.isWxAppInstalled() && wxPayApi.isPaySupported();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Same action as sendOpenAnalytics and sendPayResultAnalytics. The type extra tells them
     * apart: 0 for opening, 1 for a pay result, 2 for closing.
     */
    void sendCloseAnalytics() {
        Intent intent = new Intent("Cloud_Service_Analytics");
        intent.putExtra("type", 2);
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Checking for null and then clearing the field means a second call, for example from a
     * repeated onDestroy path, does not unregister twice.
     */
    private void unregisterPayReceiver() {
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
    }

    /**
     * Android 13 (API 33) and later accept an export flag. RECEIVER_NOT_EXPORTED keeps broadcasts
     * from other apps away from this receiver; older releases register without it.
     */
    private void registerPayReceiver() {
        payResultReceiver = new WxPayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WXPayonRespAction");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }


    /**
     * A token cached in UserCache is used at once and the page loads straight away. Otherwise the
     * fetch runs asynchronously and ClientTokenCallbackImpl receives the result.
     */
    void ensureClientToken() {
        ClientTokenResponse response = UserCache.getCache().getClientTokenResponse();
        if (response != null) {
            clientTokenResponse = response;
            loadPayPage();
        } else {
            ClientTokenHelper.fetchClientToken(false, new ClientTokenCallbackImpl(this));
        }
    }

    /**
     * With PayServerCache initialized, it copies the server URL, path and version into fields and
     * posts immediately. payType must be set before buildPostBody runs, because it decides the
     * body format. Otherwise a spinner is shown and the server list is requested, with results
     * delivered on the main thread to PayWebServersCallback or LoadErrorCallback.
     */
    void loadPayPage() {
        if (PayServerCache.getInstance().isInitialized()) {
            baseUrl = PayServerCache.getInstance().getUrl();
            viewPath = PayServerCache.getInstance().getPath();
            payType = PayServerCache.getInstance().getVersion();
            byte[] postData = EncodingUtils.getBytes(buildPostBody(payWebPageParams), "utf-8");
            webView.postUrl(baseUrl + viewPath, postData);
        } else {
            showLoading();
            Velravik.get().getCloudService()
                    .getPayWebServers(1, 1, 2)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PayWebServersCallback(this), new LoadErrorCallback(this));
        }
    }

    /**
     * Only a trade status of 1 sends the pay result broadcast. For example,
     * "...&trade_status=1&pay_method=ali" broadcasts method "ali" with status 1; a status of 0, or
     * no status, sends nothing.
     */
    void handleAlipayResult(String url) {

        final int tradeStatus = extractTradeStatus(url);
        String payMethod = extractPayMethod(url);
        if (tradeStatus == 1) {
            sendPayResultAnalytics(payMethod, tradeStatus);
        }
    }

    /**
     * If no installed app handles the URL, startActivity throws. The dialog then offers an install
     * through AlipayDownloadListener or a cancel.
     */
    void openPayUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            new AlertDialog.Builder(this)
                    .setMessage("未检测到支付宝客户端,请安装后重试.")
                    .setPositiveButton("立即安装", new AlipayDownloadListener(this))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Each numeric field parses its query value and falls back to 0 when the value is absent or
     * empty; service_type falls back to -1. A non-numeric value throws NumberFormatException,
     * which leaves handleBraintree uncaught. customer_id needs clientTokenResponse; a null token
     * response gives the NullPointerException that handleBraintree catches.
     */
    private BraintreeOrderEntity parseBraintreeOrder(String url) {
        Map<String, String> queryParams = parseQueryParams(url);
        BraintreeOrderEntity entity = new BraintreeOrderEntity();
        entity.service_id = !TextUtils.isEmpty(queryParams.get("service_id"))
                ? Integer.parseInt(queryParams.get("service_id")) : 0;
        entity.time_len = !TextUtils.isEmpty(queryParams.get("time_len"))
                ? Integer.parseInt(queryParams.get("time_len")) : 0;
        entity.space_size = !TextUtils.isEmpty(queryParams.get("space_size"))
                ? Integer.parseInt(queryParams.get("space_size")) : 0;
        entity.currency = queryParams.get("currency");
        entity.country = queryParams.get("country");
        entity.recurring = queryParams.get("recurring");
        entity.cycle_id = queryParams.get("cycle_id");
        entity.device_id = queryParams.get("device_id");
        entity.trial = !TextUtils.isEmpty(queryParams.get("trial"))
                ? Integer.parseInt(queryParams.get("trial")) : 0;
        entity.purpose = queryParams.get("purpose");
        entity.language = queryParams.get("language");
        entity.device_name = queryParams.get("device_name");
        entity.customer_id = clientTokenResponse.customerId();
        entity.core_code = Velravik.get().getBuilder().getEnterpriseCode();
        entity.token = UserCache.getCache().getUser().getToken();
        entity.version = getAppVersionTag();
        entity.service_type = !TextUtils.isEmpty(queryParams.get("service_type"))
                ? Integer.parseInt(queryParams.get("service_type")) : -1;
        entity.cloud_info_id = queryParams.get("cloud_info_id");
        entity.p_order_id = queryParams.get("p_order_id");
        entity.attach_params = queryParams.get("attach_params");
        return entity;
    }

    /**
     * Stores the payment id in the shared query entity and serializes it. The cast works only when
     * queryOrderParams holds a PayPalQueryOrderPostEntity; otherwise it throws ClassCastException.
     */
    private String buildPayPalQuery(String paymentId) {
        PayPalQueryOrderPostEntity queryOrderPostEntity = (PayPalQueryOrderPostEntity) queryOrderParams;
        queryOrderPostEntity.payment_id = paymentId;
        return new GsonBuilder().disableHtmlEscaping().create().toJson(queryOrderParams);
    }

    /**
     * 将weixin参数构造成微信支付的请求对象,
     * 同时解析出服务器端返回关于支付订单相关的参数.
     */
    private WxPayRequest parseWxPayRequest(String url) {
        Map<String, String> queryParams = parseQueryParams(url);

        WxPayRequest wxPayRequest = new WxPayRequest();
        wxPayRequest.appId = queryParams.get("appid");
        wxPayRequest.nonceStr = queryParams.get("noncestr");
        wxPayRequest.packageValue = queryParams.get("package");
        wxPayRequest.partnerId = queryParams.get("partnerid");
        wxPayRequest.prepayId = queryParams.get("prepayid");
        wxPayRequest.timeStamp = queryParams.get("timestamp");
        wxPayRequest.sign = queryParams.get("sign");
        // Besides building the request, this overwrites the shared order fields exactly as
        // parseOrderParams does. The order query that the receiver or onResume posts after payment
        // then refers to this order.
        queryOrderParams.order_id = queryParams.get("order_id");
        queryOrderParams.pay_method = queryParams.get("pay_method");
        queryOrderParams.device_name = queryParams.get("device_name");
        queryOrderParams.service_name = queryParams.get("service_name");
        queryOrderParams.time_len = !TextUtils.isEmpty(queryParams.get("time_len"))
                ? Integer.parseInt(queryParams.get("time_len")) : 0;
        queryOrderParams.price = queryParams.get("price");

        return wxPayRequest;
    }

    /**
     * Keys missing from the URL become null, and a missing time_len becomes 0. Each call replaces
     * the previous order's values.
     */
    void parseOrderParams(String url) {
        Map<String, String> queryParams = parseQueryParams(url);

        queryOrderParams.order_id = queryParams.get("order_id");
        queryOrderParams.pay_method = queryParams.get("pay_method");
        queryOrderParams.device_name = queryParams.get("device_name");
        queryOrderParams.service_name = queryParams.get("service_name");
        queryOrderParams.time_len = !TextUtils.isEmpty(queryParams.get("time_len"))
                ? Integer.parseInt(queryParams.get("time_len")) : 0;
        queryOrderParams.price = queryParams.get("price");
    }

    /**
     * When the package is missing, the user sees a toast and the view posts the pay page body to
     * ORDER_QUERY_PATH. Otherwise gotoWeixin is set before the request is sent, so returning to
     * this screen triggers an order query even if no result broadcast arrives.
     */
    void handleWxPay(String url) {
        if (!AppChecker.isPackageInstalled(getApplicationContext(), "com.tencent.mm")) {
            Toast.makeText(this, R.string.not_install_this_app, Toast.LENGTH_SHORT).show();
            webView.postUrl(baseUrl + ORDER_QUERY_PATH, EncodingUtils.getBytes(buildPostBody(payWebPageParams), "utf-8"));
        } else {
            WxPayRequest wxPayRequest = parseWxPayRequest(url);
            if (wxPayRequest != null) {
                gotoWeixin = true;
                wxPayApi.sendPayRequest(wxPayRequest);
            }
        }
    }

    private void onBraintreeToken(String clientToken) {
    }

    /**
     * The catch covers a null clientTokenResponse, reached here or in parseBraintreeOrder, and a
     * null user in the cache. In that case braintreeOrder may keep its previous value.
     */
    void handleBraintree(String url) {
        DebugLog.debug("Braintree", url);
        try {
            braintreeOrder = parseBraintreeOrder(url);
            onBraintreeToken(clientTokenResponse.clientToken());
        } catch (NullPointerException e) {
            DebugLog.error(TAG, "handleBraintree, null pointer error");
        }
    }

    /**
     * The "create" purpose stores the nonce in braintreeOrder and posts it through the WebView, so
     * the server's response page is shown. The "change" purpose sends the update over OkHttp
     * instead. Any other purpose, including null, does nothing.
     */
    private void submitBraintreeNonce(String nonce) {
        if (braintreeOrder != null) {
            GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
            String createUrl;
            String updateUrl;
            if (payType == 2) {
                createUrl = "/Danapay/View/braintreeBackResult";
                updateUrl = "/Danapay/Pay/updatePaymentMethod";
            } else {
                createUrl = "/Braintree/V5/createTransaction";
                updateUrl = "/Braintree/V5/updatePaymentMethod";
            }
            if ("create".equals(braintreeOrder.purpose)) {
                braintreeOrder.nonce = nonce;
                String postBody = gsonBuilder.create().toJson(braintreeOrder);
                byte[] postDara = EncodingUtils.getBytes(postBody, "utf-8");
                webView.postUrl(baseUrl + createUrl, postDara);
            } else if ("change".equals(braintreeOrder.purpose)) {
                UpdatePaymentMethodEntity entity = new UpdatePaymentMethodEntity(
                        braintreeOrder.cycle_id, braintreeOrder.token, braintreeOrder.customer_id,
                        nonce);
                postPaymentMethodUpdate(entity, baseUrl + updateUrl);
            }
        }
    }

    /**
     * Failures to open the URL, such as no matching app, are swallowed without telling the user.
     */
    private void openUrlQuietly(String url) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private Map<String, String> parseQueryParams(String url) {

        Map<String, String> map = new HashMap<>();

        String[] nameValuePairs = url.split("&");
        for (String nameValuePair : nameValuePairs) {
            String[] nameValue = nameValuePair.split("=");
            if (nameValue.length == 2) {
                map.put(nameValue[0], urlDecode(nameValue[1]));
            } else {
                map.put(nameValue[0], "");
            }
        }

        return map;
    }

    /**
     * Returns the raw, undecoded text after the first "pay_method=", up to the next '&' or the
     * end. For example, "a=1&pay_method=wx&b=2" gives "wx". A null URL or a URL without the key
     * gives null.
     */
    private String extractPayMethod(String url) {
        if (url == null) {
            return null;
        } else if (url.contains("pay_method=")) {
            int index = url.indexOf("pay_method=");
            if (index > -1) {
                url = url.substring(index + "pay_method=".length());
                index = url.indexOf("&");
                if (index > -1) {
                    url = url.substring(0, index);
                }
                return url;
            }
        }
        return null;
    }

    /**
     * Reads only the first character after "trade_status=". So "trade_status=12" gives 1,
     * "trade_status=x" gives -1, and a null URL or a URL without the key gives -1. If the key is
     * the very end of the URL, charAt(0) throws StringIndexOutOfBoundsException, which is not
     * caught here.
     */
    private int extractTradeStatus(String url) {
        if (url == null) {
            return -1;
        } else if (url.contains("trade_status=")) {
            int index = url.indexOf("trade_status=");
            if (index > -1) {
                url = url.substring(index + "trade_status=".length());
                char status = url.charAt(0);
                try {
                    return Integer.parseInt(String.valueOf(status));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    WebAction parseWebAction(String url) {
        if (url == null) {
            return WebAction.NORMAL;
        } else if (url.contains(PAY_RESULT_URL_PREFIX)) {
            int index = url.indexOf(PAY_RESULT_URL_PREFIX);
            if (index > -1) {
                url = url.substring(index + PAY_RESULT_URL_PREFIX.length());
                index = url.indexOf("&");
                if (index > -1) {
                    url = url.substring(0, index);
                    return WebAction.getWebAction(url);
                } else {
                    return WebAction.getWebAction(url);
                }
            }
        }
        return WebAction.NORMAL;
    }

    /**
     * URLDecoder turns '+' into a space and %XX sequences into UTF-8 characters. A malformed
     * sequence such as "%G1" throws IllegalArgumentException, which this catch does not cover.
     */
    private String urlDecode(String urlPart) {
        try {
            return URLDecoder.decode(urlPart, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Maps the primary locale's language to a fixed tag and ignores the country, except for
     * Chinese. For example, fr_CA gives "FR-FR", zh_CN gives "ZH-CN", and zh_TW, zh_HK or plain zh
     * give "ZH-TW". Any language not listed gives "EN-US".
     */
    public String getLanguageCode() {
        Configuration config = this.getResources().getConfiguration();
        Locale locale = config.locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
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
            if (country.equalsIgnoreCase("CN")) {
                return "ZH-CN";
            }
            return "ZH-TW";
        }
        return "EN-US";
    }

    /**
     * Builds label_versionName_versionCode, for example "Cloud_2.3.1_231". If the package lookup
     * fails, it returns an empty string.
     */
    public String getAppVersionTag() {
        String versionTag = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionTag = getApplicationInfo().loadLabel(getPackageManager()) + "_" +
                    info.versionName + "_" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionTag;
    }

    /**
     * Has the same effect as finish; onBackPressed uses both.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Observable.just(null) only starts the chain. HttpPostFunction runs on an IO thread and
     * HtmlLoadCallbackAlt receives its result on the main thread. No error handler is passed, so
     * in RxJava 1 an exception in the post surfaces as OnErrorNotImplementedException.
     */
    public void handlePayUrl(final String url) {
        Observable.just(null)
                .map(new HttpPostFunction(this, url))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HtmlLoadCallbackAlt(this, url));

    }

    /**
     * Clears gotoWeixin first, so the onResume that follows does not post the query again. Error
     * code -2 reloads the pay page with the same body. Every other code queries the order,
     * including 0, which is also used when the extra is missing.
     */
    class WxPayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            gotoWeixin = false;
            int errCode = intent.getIntExtra("WXPayonRespErrCode", 0);
            if (errCode == -2) {//用户取消支付,重新加载支付页面
                webView.postUrl(baseUrl + viewPath, EncodingUtils.getBytes(buildPostBody(payWebPageParams), "utf-8"));
            } else {
                webView.postUrl(baseUrl + ORDER_QUERY_PATH, EncodingUtils.getBytes(toQueryJson(), "utf-8"));
            }
        }
    }

    private String toQueryJson() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String params = gson.toJson(queryOrderParams);
        return params;
    }

    /**
     * NORMAL and MODIFY_BACK_NORMAL behave the same: step back in the web history, or leave when
     * there is none. Both branches of MODIFY_BACK_BUTTON_TO_BACK_APP end in finish.
     * MODIFY_BACK_BUTTON_TO_RELOAD reloads the current URL with loadUrl, which sends no POST body.
     * RETURN_APP_IMMEDIATELY and NO_ACTION ignore the key.
     */
    @Override
    public void onBackPressed() {

        Log.d(TAG, "onBackPressed   mAction: " + webAction);
        switch (webAction) {
            case NORMAL:
                if (webView.canGoBack()) {
                    Log.d(TAG, "onBackPressed   mAction: " + webAction);
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
                break;
            case MODIFY_BACK_NORMAL:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
                break;
            case MODIFY_BACK_BUTTON_TO_BACK_APP:
                if (orderType == ORDER_TYPE_SERVICE || orderType == ORDER_TYPE_PLAN) {
                    closeActivity();
                } else {
                    finish();
                }
                break;
            case MODIFY_BACK_BUTTON_TO_RELOAD:
                String url = webView.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
                break;
            case RETURN_APP_IMMEDIATELY:
            case NO_ACTION:
                break;
            default:
                super.onBackPressed();
        }
    }

    /**
     * Unregisters the receiver and detaches the pay API, so neither can call into a destroyed
     * activity. The WebView is stopped and JavaScript is disabled before destroy, so the dnjs
     * bridge is not called during teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterPayReceiver();
        if (wxPayApi != null) {
            wxPayApi.detach();
        }
        //销毁webView
        if(webView!=null)
        {
            webView.stopLoading();
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }

    }

    /**
     * onResume also runs on the first launch, but gotoWeixin is still false then. After a payment
     * hand-off, every resume posts the query until the receiver clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e( TAG,"mGotoWeiXin"+gotoWeixin);
        if(gotoWeixin){
            webView.postUrl(baseUrl + ORDER_QUERY_PATH, EncodingUtils.getBytes(toQueryJson(), "utf-8"));
        }
    }

    /**
     * Must run before readIntentExtras, which writes into both entities created here. Both get the
     * same account, core, device id, language and token; os is 0 in both. The WeChat fields depend
     * on whether that app is installed. autoPay is not read here.
     */
    private void initPayParams(String packageName, boolean autoPay) {
        long start = System.currentTimeMillis();
        viewVersion = "view_V5";
        payWebPageParams = new BasePayWebPagePostEntity();
        queryOrderParams = new BaseQueryOrderPostEntity();
        payWebPageParams.user_name = UserCache.getCache().getUser().getAccountName();
        payWebPageParams.app_core = Velravik.get().getBuilder().getApiType().getNum();
        payWebPageParams.client_id = MetaDataUtil.getClientId(this);
        payWebPageParams.app_did = PhoneUtil.getAppDid();
        payWebPageParams.language = getLanguageCode();
        payWebPageParams.core_code = Velravik.get().getBuilder().getEnterpriseCode();
        payWebPageParams.os = 0;
        payWebPageParams.version = getAppVersionTag();
        payWebPageParams.token = UserCache.getCache().getUser().getToken();
        payWebPageParams.package_name = packageName;

        if (AppChecker.isWeChatInstalled(getApplicationContext())) {
            payWebPageParams.wxpay_app = 1;
            payWebPageParams.wxpay_h5 = 1;
            payWebPageParams.wxpay_appid = "YOUR_WECHAT_APP_ID";
        } else {
            payWebPageParams.wxpay_app = 0;
            payWebPageParams.wxpay_h5 = 0;
            payWebPageParams.wxpay_appid = "";
        }
        if (AppChecker.isAlipayInstalled(getApplicationContext())) {
            payWebPageParams.alipay_app = 1;
        } else {
            payWebPageParams.alipay_app = 1;
        }

        if (queryOrderParams != null) {
            queryOrderParams.user_name = UserCache.getCache().getUser().getAccountName();
            queryOrderParams.app_core = Velravik.get().getBuilder().getApiType().getNum();
            queryOrderParams.app_did = PhoneUtil.getAppDid();
            // Order queries always send an empty country, as the pay page body does in each fill
            // method.
            queryOrderParams.country = "";
            queryOrderParams.language = getLanguageCode();
            queryOrderParams.os = 0;
            queryOrderParams.token = UserCache.getCache().getUser().getToken();
        }
        Log.e("dev", "time = " + (System.currentTimeMillis() - start));
    }

    /**
     * Same threading pattern as handlePayUrl. CookiePostFunction runs with the order id and
     * pass-through value on an IO thread, and HtmlLoadCallback receives the result on the main
     * thread, again with no error handler.
     */
    public void requestPayStatus(String passThrough, String orderId) {
        Observable.just(null)
                .map(new CookiePostFunction(this, orderId, passThrough))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HtmlLoadCallback(this, passThrough));
    }

    private void sendPayResultAnalytics(final String payMethod, final int tradeStatus) {
        Intent intent = new Intent("Cloud_Service_Analytics");
        intent.putExtra("type", 1);
        intent.putExtra("payMethod", payMethod);
        intent.putExtra("tradeStatus", tradeStatus);
        getApplicationContext().sendBroadcast(intent);
    }

    private void sendOpenAnalytics() {
        Intent intent = new Intent("Cloud_Service_Analytics");
        intent.putExtra("type", 0);
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Requires payWebPageParams from initPayParams. Type 2 fills from the service type, falling
     * back to IPCAM when it is null; 3 fills from the device id and service type; 4 fills from the
     * cloud info. Type 1 or any other value leaves those fields unset. A null service type for
     * type 3, or null cloud info for type 4, throws NullPointerException.
     */
    private void readIntentExtras() {
        isActivity=getIntent().getBooleanExtra("is_activity", false);
        activityId=getIntent().getIntExtra("activity_id",0);
        orderType = getIntent().getIntExtra(ORDER_TYPE_EXTRA, ORDER_TYPE_SERVICE);
        deviceName = getIntent().getStringExtra(Constants.EXTRA_DEVICE_NAME);
        String[] classCode = getIntent().getStringArrayExtra(Constants.EXTRA_DEVICE_CLASS_CODE);
        payWebPageParams.class_code = classCode;
        // The device name and class code are read for every order type; a missing name becomes "",
        // while a missing class code stays null.
        payWebPageParams.device_name = (deviceName !=null?deviceName:"");
        if (orderType == ORDER_TYPE_SERVICE) {
            serviceType = (ServiceType) getIntent().getSerializableExtra(Constants.EXTRA_SERVICE_TYPE);
            fillFromServiceType(serviceType);
        } else if (orderType == 3) {
            deviceId = getIntent().getStringExtra(DEVICE_ID_EXTRA);
            serviceType = (ServiceType) getIntent().getSerializableExtra(Constants.EXTRA_SERVICE_TYPE);
            fillFromDevice(deviceId, serviceType);
        } else if (orderType == 4) {
            userCloudInfo = (UserCloudInfo) getIntent().getSerializableExtra(Constants.EXTRA_USER_CLOUD_INFO);
            fillFromCloudInfo(userCloudInfo);
        }
        // The query's service type comes from serviceType, or else from the cloud info. For type 2
        // with no service type extra, the pay page uses IPCAM but the field serviceType stays
        // null, so the query's service_type is left unset.
        if (queryOrderParams != null) {
            if (serviceType != null) {
                queryOrderParams.service_type = serviceType.getNum();
            } else if (userCloudInfo != null) {
                queryOrderParams.service_type = userCloudInfo.getServiceType().getNum();
            }
        }
        newPostEntity = new NewPostEntity();
        newPostEntity.activity = isActivity;
        newPostEntity.activity_id = activityId;
        newPostEntity.view_str = viewVersion;
    }

    /**
     * When a stored choice exists, false loads the page at once and true first ensures a client
     * token. Without a stored choice, the server is asked and AutoPaySupportCallback receives the
     * answer on the main thread; FinishOnErrorCallback handles errors.
     */
    private void checkAutoPay() {
        if (UserCache.getCache().hasSetAutoPay()) {
            boolean autoPay = UserCache.getCache().isAutoPay();
            if (!autoPay) {
                loadPayPage();
            } else {
                ensureClientToken();
            }
        } else {
            AutoPaySupportCallback callback = new AutoPaySupportCallback(this);
            FinishOnErrorCallback finishOnError = new FinishOnErrorCallback(this);
            CloudService cloudService = CloudService.getInstance();
            cloudService.checkSupportAutoPay(1234)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(callback, finishOnError);
        }
    }

    /**
     * Starts the device order type (3). The device name extra is added only when it is non-null,
     * and readIntentExtras turns its absence into "".
     */
    public static void launchWithDevice(Activity activity, String deviceId, ServiceType serviceType, String deviceName, String[] strings, boolean isActivity, int activityId) {
        Intent intent = new Intent(activity, OrderDetailWebViewActivity.class);
        intent.putExtra(ORDER_TYPE_EXTRA, 3);
        intent.putExtra(Constants.EXTRA_SERVICE_TYPE, serviceType);
        intent.putExtra(DEVICE_ID_EXTRA, deviceId);
        intent.putExtra("is_activity",isActivity);
        intent.putExtra("activity_id",activityId);
        if (deviceName != null) {
            intent.putExtra(Constants.EXTRA_DEVICE_NAME, deviceName);
        }
        intent.putExtra(Constants.EXTRA_DEVICE_CLASS_CODE, strings);
        activity.startActivity(intent);
    }

    /**
     * Same as launchWithDevice, plus the flag that initViews reads to show the settings icon.
     */
    public static void launchWithDeviceAndSettingEntry(Activity activity, String deviceId,
                                                       ServiceType serviceType, String deviceName,
                                                       String[] strings, boolean isActivity, int activityId,
                                                       boolean showSettingEntry) {
        Intent intent = new Intent(activity, OrderDetailWebViewActivity.class);
        intent.putExtra(ORDER_TYPE_EXTRA, 3);
        intent.putExtra(Constants.EXTRA_SERVICE_TYPE, serviceType);
        intent.putExtra(DEVICE_ID_EXTRA, deviceId);
        intent.putExtra("is_activity",isActivity);
        intent.putExtra("activity_id",activityId);
        intent.putExtra("SHOW_SETTING_ENTRY", showSettingEntry);
        if (deviceName != null) {
            intent.putExtra(Constants.EXTRA_DEVICE_NAME, deviceName);
        }
        intent.putExtra(Constants.EXTRA_DEVICE_CLASS_CODE, strings);
        activity.startActivity(intent);
    }

    /**
     * Starts the cloud info order type (4). No device id extra is passed, because
     * fillFromCloudInfo takes the device id from the info object.
     */
    public static void launchWithCloudInfo(Activity activity, UserCloudInfo info, String deviceName,
                                           String[] strings, boolean isActivity, int activityId) {
        Intent intent = new Intent(activity, OrderDetailWebViewActivity.class);
        intent.putExtra(ORDER_TYPE_EXTRA, 4);
        intent.putExtra(Constants.EXTRA_USER_CLOUD_INFO, info);
        intent.putExtra("is_activity",isActivity);
        intent.putExtra("activity_id",activityId);
        if (deviceName != null) {
            intent.putExtra(Constants.EXTRA_DEVICE_NAME, deviceName);
        }
        intent.putExtra(Constants.EXTRA_DEVICE_CLASS_CODE, strings);
        activity.startActivity(intent);
    }


    /**
     * LEFT_ICON runs the same back logic as the hardware key. RIGHT_TEXT opens the history only
     * while the text still equals the orders string; other text ignores the tap. The settings
     * screen receives deviceId, which is null unless the order type was 3.
     */
    @Override
    public void onItemClick(CloudTitleBar2.TitleBarIcon type) {
        if (type == CloudTitleBar2.TitleBarIcon.LEFT_ICON) {
            onBackPressed();
        } else if (type == CloudTitleBar2.TitleBarIcon.RIGHT_TEXT) {
            String orderHistory = getResources().getString(R.string.orders);
            if (TextUtils.equals(orderHistory, titleBar.getRightText())) {
                //进入Order History列表页面
                openOrderHistory();
            }
        } else if (type == CloudTitleBar2.TitleBarIcon.RIGHT_ICON) {
            //进入设置页面
            try {
                Class<?> aClass = Class.forName(SETTING_ACTIVITY_CLASS_NAME);
                Intent intent = new Intent(this, aClass);
                intent.putExtra(DEVICE_ID_KEY, deviceId);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                DebugLog.error(TAG, "cloud setting activity class not found, navigation failed");
            }

        }
    }

    /**
     * With payType 2, the params object is nested as a JSON object in params_obj. Otherwise it
     * goes in params as a JSON string inside the JSON, for example
     * {"params":"{\"user_name\":\"u\"}",...}. newPostEntity is reused between calls, so a field
     * set under one payType stays set if the type later changes.
     */
    String buildPostBody(BasePayWebPagePostEntity BasePayWebPagePostEntity) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        if (payType == 2) {
            newPostEntity.params_obj = BasePayWebPagePostEntity;
        } else {
            newPostEntity.params = gson.toJson(BasePayWebPagePostEntity);
        }
        return gson.toJson(newPostEntity);
    }

    /**
     * The cloud info's expire time is turned from milliseconds into whole seconds, truncating. For
     * example, 90500 gives "90".
     */
    private void fillFromCloudInfo(UserCloudInfo cloudInfo) {
        payWebPageParams.country = "";
        payWebPageParams.device_id = cloudInfo.getDeviceId();
        payWebPageParams.cloud_info_id = cloudInfo.getId();
        payWebPageParams.p_order_id = cloudInfo.getOrderId();
        payWebPageParams.service_type = cloudInfo.getServiceType().getNum();
        payWebPageParams.expire_time = String.valueOf(cloudInfo.getExpireTime() / 1000);
    }

    /**
     * A new device order has no cloud info or parent order, so those fields are empty and the
     * expire time is "-1".
     */
    private void fillFromDevice(final String deviceId,
                                ServiceType serviceType) {
        payWebPageParams.country = "";
        payWebPageParams.device_id = deviceId;
        payWebPageParams.cloud_info_id = "";
        payWebPageParams.p_order_id = "";
        payWebPageParams.service_type = serviceType.getNum();
        payWebPageParams.expire_time = String.valueOf(-1);
    }

    /**
     * Sends no device or cloud info. The IPCAM fallback affects only the local parameter, not the
     * activity's serviceType field.
     */
    private void fillFromServiceType(ServiceType serviceType) {
        payWebPageParams.country = "";
        payWebPageParams.device_id = "";
        payWebPageParams.cloud_info_id = "";
        payWebPageParams.p_order_id = "";
        serviceType = (serviceType != null ? serviceType : ServiceType.IPCAM);
        payWebPageParams.service_type = serviceType.getNum();
        payWebPageParams.expire_time = String.valueOf(-1);
    }

    /**
     * Bypasses the WebView and posts JSON with OkHttp. enqueue returns at once, and
     * UpdatePaymentCallback runs on an OkHttp worker thread, not the main thread. Plain Gson is
     * used here, so HTML-sensitive characters are escaped, unlike in the other bodies.
     */
    private void postPaymentMethodUpdate(UpdatePaymentMethodEntity entity, String url) {
        showLoading();
        OkHttpClient client = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(entity));
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new UpdatePaymentCallback(this));
    }

    /**
     * The language is fixed at "EN" instead of coming from getLanguageCode. The device fields come
     * from the pay page body, so a plain service order sends empty device and order ids.
     */
    private void openOrderHistory() {
        HistoryOrdersRequest ordersRequest = new HistoryOrdersRequest();
        ordersRequest.token = UserCache.getCache().getUser().getToken();
        ordersRequest.language = "EN";
        ordersRequest.device_id = payWebPageParams.device_id;
        ordersRequest.device_name = payWebPageParams.device_name;
        ordersRequest.p_order_id = payWebPageParams.p_order_id;
        String url = baseUrl + ORDER_LIST_PATH;
        HistoryOrdersActivity.launch(this, ordersRequest, url);
    }

    /**
     * Exposed to page scripts as "dnjs". getRtImg reads <external
     * storage>/com.velravik.unify/<account>/cache/<device_id>_<rIndex>.png; for device "abc" and
     * index 2 the file is abc_2.png. It re-encodes the image as PNG and returns
     * {"imgData":"<base64>"}, or an empty imgData when no such file exists. A file that cannot be
     * decoded throws IllegalArgumentException back to the page.
     */
    class JsImageBridge {
        @JavascriptInterface
        public String getRtImg(int rIndex) throws JSONException {
            Log.d(TAG, "getRtImg: ");
            String userId= UserCache.getCache().getUser().getAccountName();
            String mRootPath = Environment.getExternalStorageDirectory() + File.separator + "com.velravik.unify" + File.separator + userId + File.separator + "cache" + File.separator;
            String imgData = "";
            String imgPath = mRootPath + payWebPageParams.device_id + "_" + rIndex + ".png";
            File imgFile = new File(imgPath);
            if (imgFile.exists() && imgFile.isFile()) {
                BitmapFactory.Options op = new BitmapFactory.Options();
                op.inJustDecodeBounds = false;
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), op);
                } catch (OutOfMemoryError | Exception e) {
                    // After an out-of-memory error or exception, bitmap stays null, so the null
                    // check below throws.
                    System.gc();
                }
                if (bitmap == null) {
                    throw new IllegalArgumentException("argument bitmap is null!!! ");
                } else {
                    ByteArrayOutputStream baos = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        baos.flush();
                        baos.close();
                        // Closing a ByteArrayOutputStream has no effect, so toByteArray still
                        // returns the compressed bytes. NO_WRAP keeps the Base64 text on one line
                        // for the JSON.
                        imgData = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                    } catch (Exception e) {

                    } finally {
                        try {
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // org.json accepts single-quoted JSON when parsing, and toString writes it back
                // with double quotes, so both branches return the same format.
                String result = "{'imgData':'" + imgData + "'}";
                JSONObject object = new JSONObject(result);
                Log.d(TAG, "getRtImg: result   " + object.toString());
                return object.toString();
            } else {

                String result = "{\"imgData\":\"" + imgData + "\"}";
                JSONObject object = new JSONObject(result);
                Log.d(TAG, "getRtImg: result  else " + object.toString());
                return object.toString();
            }
        }
    }

}
