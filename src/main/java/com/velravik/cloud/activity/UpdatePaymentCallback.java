package com.velravik.cloud.activity;

import com.velravik.cloud.util.DebugLog;

import d.V;
import d.n;
import d.o;

import java.io.IOException;

class UpdatePaymentCallback implements o {
	final OrderDetailWebViewActivity activity;
	
	UpdatePaymentCallback(OrderDetailWebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(n call, IOException e) {
		// The loading dialog is dismissed before the toast and reload are posted with
		// runOnUiThread.
		activity.dismissLoading();
		// A null exception message becomes "unknown", so the toast never shows "null".
		String message = null == e.getMessage() ? "unknown" : e.getMessage();
		DebugLog.error("Braintree", "UpdatePaymentMethod失败：" + message);
		//刷新网页，重新显示最新的网页信息
		activity.runOnUiThread(new PaymentChangeFailedTask(this, message));
	}
	
	@Override
	public void onResponse(n call, V response) {
		activity.dismissLoading();
		// Logged at error level even on success.
		DebugLog.error("Braintree", "UpdatePaymentMethod成功：" + response.a().string());
		//刷新网页，重新显示最新的网页信息
		activity.runOnUiThread(new PaymentChangeSuccessTask(this));
	}
}
