/*
 * Dialog click handler that opens the Alipay download page by sending an ACTION_VIEW intent for
 * that https link from the order detail activity.
 */
package com.velravik.cloud.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AlipayDownloadListener implements android.content.DialogInterface.OnClickListener {
	final OrderDetailWebViewActivity activity;
	
	AlipayDownloadListener(OrderDetailWebViewActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("https://d.alipay.com");
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
