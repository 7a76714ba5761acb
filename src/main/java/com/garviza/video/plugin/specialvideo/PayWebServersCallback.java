/*
 * Fills the shared PayServerCache from the first pay web server in the platform's result, marking
 * the cache initialized last. Only that first entry is used, and a null or empty list leaves the
 * cache untouched.
 */
package com.garviza.video.plugin.specialvideo;

import com.velravik.cloud.util.PayServerCache;
import com.velravik.sdk.platform.entity.cloud.PayWebServer;
import com.velravik.sdk.platform.result.cloud.GetPayWebServersResult;

import rx.functions.Action1;

import java.util.List;

class PayWebServersCallback implements Action1<GetPayWebServersResult> {

    final SpecialVideoActivity activity;

    PayWebServersCallback(SpecialVideoActivity specialvideoactivity) {
        activity = specialvideoactivity;
    }

    @Override
    public void call(GetPayWebServersResult getPayWebServersResult) {
        List<PayWebServer> payWebServers = getPayWebServersResult.getPayWebServersList();
        if (payWebServers != null && payWebServers.size() > 0) {
            PayWebServer payWebServer = payWebServers.get(0);
            String url = payWebServer.getUrlStringWithPath("");
            String path = payWebServer.getPath();
            // Integer.parseInt throws NumberFormatException when the version is not a decimal
            // integer ("2" gives 2); in that case no cache field is set, because every setter runs
            // after this line.
            int version = Integer.parseInt(payWebServer.getVersion());
            PayServerCache.getInstance().setUrl(url);
            PayServerCache.getInstance().setPath(path);
            PayServerCache.getInstance().setVersion(version);
            PayServerCache.getInstance().setInitialized(true);
        }
    }
}
