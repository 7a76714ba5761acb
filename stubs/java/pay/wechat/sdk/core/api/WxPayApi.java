/*
 * STAND-IN for the mobile wallet's pay API (WeChat Pay SDK, billing service, not rebuilt).
 * No payment is ever made: a request is answered UNPAID (error code -1) through the same
 * broadcast the wallet's pay-entry screen sends back to the order page ("WXPayonRespAction",
 * extra "WXPayonRespErrCode"). Only a test's own call to setPaidForTest(true) makes it answer 0.
 */
package pay.wechat.sdk.core.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import pay.wechat.sdk.core.model.WxPayRequest;

public class WxPayApi {

    public static final String WALLET_PACKAGE = "com.tencent.mm";
    public static final String RESULT_ACTION = "WXPayonRespAction";
    public static final String RESULT_ERR_CODE = "WXPayonRespErrCode";
    public static final int ERR_OK = 0;
    public static final int ERR_UNPAID = -1;

    private static boolean paidForTest = false;

    private Context context;
    private WxPayRequest lastRequest;

    public WxPayApi(Context context) {
        this.context = context.getApplicationContext();
    }

    /** For tests only: makes later pay requests answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public boolean isWxAppInstalled() {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isPaySupported() {
        return isWxAppInstalled();
    }

    /**
     * Takes the request and answers it with the pay result broadcast. Returns false once
     * detached or when the request lacks its prepay id.
     */
    public boolean sendPayRequest(WxPayRequest request) {
        if (context == null || request == null || request.prepayId == null || request.prepayId.isEmpty()) {
            return false;
        }
        lastRequest = request;
        Intent result = new Intent(RESULT_ACTION);
        result.putExtra(RESULT_ERR_CODE, paidForTest ? ERR_OK : ERR_UNPAID);
        context.sendBroadcast(result);
        return true;
    }

    public WxPayRequest getLastRequest() {
        return lastRequest;
    }

    public void detach() {
        context = null;
    }
}
