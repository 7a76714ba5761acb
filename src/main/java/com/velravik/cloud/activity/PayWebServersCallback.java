/*
 * Takes the first payment web server from the result and sets the activity's base URL, view path
 * and payType from it. It records those values in PayServerCache and posts the encoded order
 * parameters to that page in the WebView. The loading dialog is dismissed first in every case;
 * with a null or empty list nothing else happens.
 */
package com.velravik.cloud.activity;

import android.webkit.WebView;

import com.velravik.cloud.util.PayServerCache;
import com.velravik.sdk.platform.entity.cloud.PayWebServer;
import com.velravik.sdk.platform.result.cloud.GetPayWebServersResult;

import rx.functions.Action1;

import java.util.List;

import org.apache.http.util.EncodingUtils;

class PayWebServersCallback implements Action1<GetPayWebServersResult> {

    final OrderDetailWebViewActivity activity;

    PayWebServersCallback(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(GetPayWebServersResult result) {

        activity.dismissLoading();
        List<PayWebServer> servers = result.getPayWebServersList();
        if (servers != null && servers.size() > 0) {
            PayWebServer server = servers.get(0);
            activity.baseUrl = server.getUrlStringWithPath("");
            activity.viewPath = server.getPath();
            // getVersion must be a decimal integer string, or parseInt throws
            // NumberFormatException before the cache is touched.
            activity.payType = Integer.parseInt(server.getVersion());
            PayServerCache.getInstance().setUrl(activity.baseUrl);
            PayServerCache.getInstance().setPath(activity.viewPath);
            PayServerCache.getInstance().setVersion(activity.payType);
            PayServerCache.getInstance().setInitialized(true);
            WebView webView = activity.webView;
            webView.postUrl(activity.baseUrl + activity.viewPath, EncodingUtils.getBytes(activity.buildPostBody(activity.payWebPageParams), "utf-8"));
        }
    }
}
