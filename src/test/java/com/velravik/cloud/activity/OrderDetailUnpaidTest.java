/*
 * Tests the order detail web page against CloudStandIn, where payment is never completed. setUp
 * points CloudEndpoint at a newly started CloudStandIn, saves a logged-in user without auto-pay,
 * clears the pay server cache and sets WxPayApi to unpaid. Most tests open the page through
 * openLoaded, which waits until the pay web server list has set baseUrl or the activity has
 * finished. Each test then follows one path: the pay result URL, the orders title text, the wallet
 * handoff or a refused change of payment method. The page's work runs on the main looper, which
 * await idles between polls.
 */
package com.velravik.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.velravik.cloud.R;

import com.velravik.cloud.constant.Constants;
import com.velravik.cloud.pay.braintree.HistoryOrdersRequest;
import com.velravik.cloud.ui.widget.CloudTitleBar2;
import com.velravik.cloud.ui.widget.VelravikCloudTitleBar;
import com.velravik.cloud.util.PayServerCache;
import com.velravik.sdk.http.okhttp.okhttpclient.CloudEndpoint;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.cloud.ServiceType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pay.wechat.sdk.core.api.WxPayApi;
import standin.cloud.CloudStandIn;

/** The order page on the billing stand-ins: nothing is ever paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailUnpaidTest {

    @Before
    public void setUp() {
        // CloudEndpoint reads this system property, so the page's requests go to the address that
        // CloudStandIn.start() returns.
        System.setProperty(CloudEndpoint.PROPERTY, CloudStandIn.start());
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        UserCache.getCache().setHasSetAutoPay(false);
        // Cleared so that isInitialized in the first test shows this test's fetch and not one left
        // over from an earlier test.
        PayServerCache.getInstance().clear();
        WxPayApi.setPaidForTest(false);
    }

    private OrderDetailWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailWebViewActivity.class);
        intent.putExtra(OrderDetailWebViewActivity.ORDER_TYPE_EXTRA, 3);
        intent.putExtra(OrderDetailWebViewActivity.DEVICE_ID_EXTRA, "dev-1");
        intent.putExtra(Constants.EXTRA_SERVICE_TYPE, ServiceType.IPCAM);
        return Robolectric.buildActivity(OrderDetailWebViewActivity.class, intent).setup().get();
    }

    /**
     * Up to 1200 polls of 50 ms, about 60 s. Each poll idles the main looper so that posted
     * callbacks run. On timeout the final assertTrue fails without a message.
     */
    private static void await(java.util.function.BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 1200 && !c.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(c.getAsBoolean());
    }

    private static boolean sent(String cmd) {
        for (String line : CloudStandIn.get().requestLog()) {
            // The leading space anchors the match to a whole command name: "GetPayWebServers"
            // matches "... GetPayWebServers" but not "... XGetPayWebServers".
            if (line.endsWith(" " + cmd)) return true;
        }
        return false;
    }

    /** The order page as opened, once the pay page (from the cloud's pay web server list) has loaded in it. */
    private OrderDetailWebViewActivity openLoaded() throws InterruptedException {
        OrderDetailWebViewActivity activity = open();
        // Finishing also ends the wait, so a page that closes does not take the full 60 s; the
        // tests then tell the two outcomes apart with isFinishing.
        await(() -> activity.baseUrl != null || activity.isFinishing());
        return activity;
    }

    @Test
    public void payWebServersLoadThePayPage() throws Exception {
        OrderDetailWebViewActivity activity = openLoaded();
        assertFalse("the order page stays open", activity.isFinishing());
        assertTrue(sent("GetPayWebServers"));
        // The loaded pay page must come from the CloudStandIn base URL set in setUp, which shows
        // the server list was read from this run's cloud.
        assertEquals("the pay page comes from this machine's cloud", CloudStandIn.get().baseUrl(), activity.baseUrl);
        assertTrue(PayServerCache.getInstance().isInitialized());
    }

    @Test
    public void returnAppPayResultClosesThePage() throws Exception {
        OrderDetailWebViewActivity activity = openLoaded();
        assertFalse(activity.isFinishing());
        // a URL naming "alipay" anywhere is handed to the Alipay app first (openPayUrl), so the result names another method
        new OrderDetailWebViewClient(activity).shouldOverrideUrlLoading(activity.webView,
                OrderDetailWebViewActivity.PAY_RESULT_URL_PREFIX + "101&pay_method=braintree&trade_status=2");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ordersTextOpensTheHistoryPage() throws Exception {
        OrderDetailWebViewActivity activity = openLoaded();
        activity.onItemClick(CloudTitleBar2.TitleBarIcon.RIGHT_TEXT);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryOrdersActivity.class.getName(), next.getComponent().getClassName());
        // The device id from the opening Intent must reach the history page inside the serialized
        // HistoryOrdersRequest.
        assertEquals("dev-1", ((HistoryOrdersRequest) next.getSerializableExtra("order_list_param")).device_id);
        HistoryOrdersActivity history = Robolectric.buildActivity(HistoryOrdersActivity.class, next).setup().get();
        assertFalse(history.isFinishing());
    }

    /** The history page's title bar shows a back button, which is then hidden. */
    @Test
    public void backButtonHiddenOnTheHistoryPageIsHidden() {
        // HistoryOrdersActivity is built with no Intent here; only its title bar is used.
        VelravikCloudTitleBar bar = Robolectric.buildActivity(HistoryOrdersActivity.class).setup().get().findViewById(R.id.title);
        bar.showBackButton();
        bar.setViewVisibility(VelravikCloudTitleBar.TitleBarElement.BACK_BUTTON, View.GONE);
        // The test reads LEFT_IMAGE_VIEW, not BACK_BUTTON: setting BACK_BUTTON to GONE is expected
        // to show up on the left image view.
        assertEquals(View.GONE, bar.getViewVisibility(VelravikCloudTitleBar.TitleBarElement.LEFT_IMAGE_VIEW));
    }

    @Test
    public void walletPayAnswersUnpaid() throws Exception {
        // A bare PackageInfo under WALLET_PACKAGE makes the package manager report the wallet app
        // as installed before the page opens.
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = WxPayApi.WALLET_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        OrderDetailWebViewActivity activity = openLoaded();
        activity.handleWxPay(OrderDetailWebViewActivity.PAY_RESULT_URL_PREFIX
                + "103&pay_method=wxpay&trade_status=3&prepayid=p1&order_id=o1&time_len=1");
        // handleWxPay sets gotoWeixin before it returns, so this is read without waiting.
        assertTrue(activity.gotoWeixin);
        // the stand-in answers -1 (unpaid) through the pay result broadcast, which clears the flag
        await(() -> !activity.gotoWeixin);
    }

    @Test
    public void paymentChangeRefusedByTheServerIsReportedAsFailed() throws Exception {
        OrderDetailWebViewActivity activity = openLoaded();
        // A 500 response is built by hand with an empty body and no media type, so no network call
        // is made.
        Response refused = new Response.Builder()
                .request(new Request.Builder().url(activity.baseUrl + "/Braintree/V5/updatePaymentMethod").build())
                .protocol(Protocol.HTTP_1_1).code(500).message("Internal Server Error")
                .body(ResponseBody.create(null, "")).build();
        // onResponse is called directly on the callback, with a null call argument.
        new UpdatePaymentCallback(activity).onResponse(null, refused);
        // Idling runs whatever the callback posted to the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text is the failure string followed by the status code, for example the
        // message and then "500". String.valueOf turns a missing toast into "null", so that case
        // fails as a mismatch.
        assertEquals(activity.getString(R.string.change_payment_method_failed) + "500",
                String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
