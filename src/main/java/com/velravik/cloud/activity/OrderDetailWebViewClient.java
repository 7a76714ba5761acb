package com.velravik.cloud.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garviza.foundation.logger.Log;
import com.velravik.cloud.util.WebAction;

import org.apache.http.util.EncodingUtils;

class OrderDetailWebViewClient extends WebViewClient {
	final OrderDetailWebViewActivity activity;
	
	OrderDetailWebViewClient(OrderDetailWebViewActivity activity) {
		this.activity = activity;
	}
	
	public void onPageFinished(WebView view, String url) {
		// Sends the close analytics only while reloadFlag is false; setting it right after keeps
		// later page loads from sending them again.
		if (!activity.reloadFlag) {
			activity.sendCloseAnalytics();
			activity.reloadFlag = true;
		}
		// The visibility checks make repeated start or finish events harmless; each one changes
		// visibility only when needed.
		if (activity.progressBar.getVisibility() == View.VISIBLE) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
	
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (activity.progressBar.getVisibility() == View.GONE) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}

	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
	
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d(OrderDetailWebViewActivity.TAG, "shouldOverrideUrlLoading   url: " + url);
		if (url.startsWith("danales://")) {
			activity.webView.postUrl(activity.baseUrl + activity.viewPath,
					EncodingUtils.getBytes(activity.buildPostBody(activity.payWebPageParams), "utf-8"));
			Log.e(OrderDetailWebViewActivity.TAG, " startsWith(\"danales://\")");
			return true;
		} else if (url.contains("alipays:") || url.contains("alipay")) {
			activity.openPayUrl(url);
			return true;
		} else if (url.contains(OrderDetailWebViewActivity.PAY_RESULT_URL_PREFIX)) {
			//支付结果页面
			activity.handleAlipayResult(url);
			// handleAlipayResult has already run for every result URL; the method-specific
			// handlers run only when trade_status=3 is present, and at most one runs, tested in
			// the order wxpay, paypal, braintree.
			if (url.contains("pay_method=wxpay") && url.contains("trade_status=3")) {
				Log.e(OrderDetailWebViewActivity.TAG, "handleWXPay(url)");
				activity.handleWxPay(url);
			} else if (url.contains("pay_method=paypal") && url.contains("trade_status=3")) {
				Log.e(OrderDetailWebViewActivity.TAG, "handlePayPal(url)");
				activity.parseOrderParams(url);
			} else if (url.contains("pay_method=braintree") && url.contains("trade_status=3")) {
				activity.handleBraintree(url);
				Log.e(OrderDetailWebViewActivity.TAG, " handleBraintree(url)");
			}
			// The web action is parsed for every result URL whatever the pay method; every value
			// except RETURN_APP_IMMEDIATELY is stored on the activity.
			WebAction webAction = activity.parseWebAction(url);//web 返回动作
			
			if (webAction == WebAction.NORMAL) {
				activity.webAction = webAction;
			} else if (webAction == WebAction.RETURN_APP_IMMEDIATELY) {
				// An immediate return is skipped for wxpay and paypal results; other methods leave
				// via closeActivity when orderType is 1 or 2, and via finish otherwise. For
				// example, pay_method=braintree with orderType 2 calls closeActivity.
				if (!url.contains("pay_method=wxpay") && !url.contains("pay_method=paypal")) {
					if (activity.orderType == 2 || activity.orderType == 1) {
						//立刻返回
						activity.closeActivity();
					} else {
						activity.finish();
					}
				}
			} else if (webAction == WebAction.MODIFY_BACK_BUTTON_TO_BACK_APP) {
				//改变返回按钮的行为：返回到app中
				activity.pendingFlag = true;
				activity.webAction = webAction;
			} else if (webAction == WebAction.NO_ACTION) {
				activity.webAction = webAction;
			} else if (webAction == WebAction.MODIFY_BACK_BUTTON_TO_RELOAD) {
				activity.webAction = webAction;
			} else if (webAction == WebAction.MODIFY_BACK_NORMAL) {
				activity.webAction = webAction;
			}
			// Result URLs are always consumed, so the WebView itself never loads the result page.
			return true;
		} else if (url.startsWith("weixin://")) {
			activity.gotoWeixin = true;
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Whether or not the launch worked, the back button now returns to the app.
			activity.webAction = WebAction.MODIFY_BACK_BUTTON_TO_BACK_APP;
			return true;
		} else if (url.contains(".tenpay.com") || url.contains(".weixin.qq.com")) {
			activity.handlePayUrl(url);
			// Returning false lets the WebView load tenpay and weixin.qq.com pages itself after
			// handlePayUrl has been given the URL.
			return false;
		} else {
			// Any other URL clears resumeFlag and is loaded explicitly in the same WebView;
			// returning true stops the WebView from also handling it.
			activity.resumeFlag = false;
			activity.webView.loadUrl(url);
			return true;
		}
	}
	
}
