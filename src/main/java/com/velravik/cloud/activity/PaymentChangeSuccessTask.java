/*
 * UI-thread follow-up to a successful payment-method update: it toasts a success message, then
 * reposts the order detail page using the same base URL, view path and params as the failure task.
 */
package com.velravik.cloud.activity;

import android.widget.Toast;

import com.velravik.cloud.R;

import org.apache.http.util.EncodingUtils;

class PaymentChangeSuccessTask implements Runnable {
	final UpdatePaymentCallback owner;
	
	PaymentChangeSuccessTask(UpdatePaymentCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Toast.makeText(owner.activity.getApplicationContext(), R.string.change_payment_method_successfully, Toast.LENGTH_SHORT).show();
		//刷新网页，重新显示最新的网页信息
		owner.activity.webView.postUrl(owner.activity.baseUrl + owner.activity.viewPath,
				EncodingUtils.getBytes(owner.activity.buildPostBody(owner.activity.payWebPageParams), "utf-8"));
	}
}
