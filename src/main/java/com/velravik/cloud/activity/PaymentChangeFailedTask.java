/*
 * Runs on the UI thread after a failed payment-method update: it shows a toast with the failure
 * text plus the error message, then reposts the order detail page from the activity's current
 * params so the page shows current data.
 */
package com.velravik.cloud.activity;

import android.widget.Toast;

import com.velravik.cloud.R;

import org.apache.http.util.EncodingUtils;

class PaymentChangeFailedTask implements Runnable {
	final UpdatePaymentCallback owner;
	final String message;
	
	PaymentChangeFailedTask(UpdatePaymentCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		Toast.makeText(owner.activity.getApplicationContext(),owner.activity.getResources().getString(R.string.change_payment_method_failed) + message, Toast.LENGTH_SHORT).show();
		//刷新网页，重新显示最新的网页信息
		owner.activity.webView.postUrl(owner.activity.baseUrl + owner.activity.viewPath,
				EncodingUtils.getBytes(owner.activity.buildPostBody(owner.activity.payWebPageParams), "utf-8"));
	}
}
