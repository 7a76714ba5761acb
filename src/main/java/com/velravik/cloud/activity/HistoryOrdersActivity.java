/*
 * Shows past orders by POSTing a JSON-serialised request to a URL inside a WebView. launch() puts
 * the request and URL into intent extras, and onCreate reads them back after wiring the title bar
 * and WebView. The progress bar field is package-visible so the separate WebView client can show
 * and hide it while pages load.
 */
package com.velravik.cloud.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.velravik.cloud.R;
import com.velravik.cloud.activity.base.BaseActivity;
import com.velravik.cloud.pay.braintree.HistoryOrdersRequest;
import com.velravik.cloud.ui.widget.VelravikCloudTitleBar;
import com.velravik.cloud.ui.widget.ProgressBarDeterminate;
import com.google.gson.GsonBuilder;

import org.apache.http.util.EncodingUtils;

public class HistoryOrdersActivity extends BaseActivity {
	private VelravikCloudTitleBar titleBar;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.velravik_cloud_activity_history_order);
		initViews();
		// Must follow initViews, because loadOrders posts into webView, which is only assigned
		// there.
		loadOrders();
	}
	ProgressBarDeterminate progressBar;
	private WebView webView;
	
	private void initWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持JS
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Mixed-content mode exists only from API 21, so older devices keep the WebView's default
		// handling.
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		webSettings.setAllowFileAccess(false);
		// Removes these three named JavaScript bridge objects from the WebView so pages loaded
		// here cannot call them.
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		webView.removeJavascriptInterface("searchBoxJavaBridge_");

		//WebView客户端
		webView.setWebViewClient(new HistoryWebViewClient(this));
	}
	
	private void initViews() {
		titleBar = findViewById(R.id.title);
		titleBar.setOnTitleViewClickListener(new HistoryTitleClickListener(this));
		progressBar = findViewById(R.id.progress);
		webView = findViewById(R.id.webview);
		initWebView();
	}
	
	private String url;
	private HistoryOrdersRequest request;
	private void loadOrders() {
		// Reads back the same two extra keys that launch() writes, casting the Serializable to
		// HistoryOrdersRequest.
		request = (HistoryOrdersRequest) getIntent().getSerializableExtra("order_list_param");
		url = getIntent().getStringExtra("url");
		// With no request in the intent nothing is posted and the WebView stays empty.
		if (null != request) {
			// The POST body is the request's JSON encoded as UTF-8 bytes.
			byte[] postData = EncodingUtils.getBytes(toJson(request), "utf-8");
			webView.postUrl(url, postData);
		}
	}
	
	/**
	 * Static entry point, so callers never build the intent or its extra keys by hand.
	 */
	public static void launch(Context context, HistoryOrdersRequest request, String url) {
		Intent intent = new Intent(context, HistoryOrdersActivity.class);
		intent.putExtra("order_list_param", request);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
	
	private String toJson(Object obj) {
		GsonBuilder gson = new GsonBuilder();
		gson.disableHtmlEscaping();
		return gson.create().toJson(obj);
	}
}
