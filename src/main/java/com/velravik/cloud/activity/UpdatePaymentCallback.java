/*
 * OkHttp callback for the payment-method update request. Both outcomes first dismiss the loading
 * dialog and log the result, then post a page-refreshing task through runOnUiThread, because
 * OkHttp delivers these callbacks for enqueued calls off the main thread.
 */
package com.velravik.cloud.activity;

import com.velravik.cloud.util.DebugLog;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

class UpdatePaymentCallback implements Callback {
	final OrderDetailWebViewActivity activity;
	
	UpdatePaymentCallback(OrderDetailWebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Call call, IOException e) {
		activity.dismissLoading();
		// An IOException may carry no message, so "unknown" is used instead in both the log and
		// the toast.
		String message = null == e.getMessage() ? "unknown" : e.getMessage();
		DebugLog.error("Braintree", "UpdatePaymentMethod失败：" + message);
		//刷新网页，重新显示最新的网页信息
		activity.runOnUiThread(new PaymentChangeFailedTask(this, message));
	}
	
	@Override
	public void onResponse(Call call, Response response) throws IOException {
		activity.dismissLoading();
		// Any non-2xx status counts as failure, and the bare status code, such as "500", becomes
		// the message shown to the user.
		if (!response.isSuccessful()) {
			String message = String.valueOf(response.code());
			// body().string() reads the whole body and can be consumed only once per response, so
			// each branch reads it exactly once.
			DebugLog.error("Braintree", "UpdatePaymentMethod失败：" + message + " " + response.body().string());
			activity.runOnUiThread(new PaymentChangeFailedTask(this, message));
			return;
		}
		DebugLog.error("Braintree", "UpdatePaymentMethod成功：" + response.body().string());
		//刷新网页，重新显示最新的网页信息
		activity.runOnUiThread(new PaymentChangeSuccessTask(this));
	}
}
