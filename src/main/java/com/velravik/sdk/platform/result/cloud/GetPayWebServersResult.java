/*
 * Wraps a GetPayWebServersResponse and exposes the body's payWebServersList, which createBy takes
 * during construction.
 */
package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.cloud.PayWebServer;
import com.velravik.sdk.platform.response.cloud.GetPayWebServersResponse;
import java.util.List;

public class GetPayWebServersResult extends PlatformApiResult<GetPayWebServersResponse> {
    private List<PayWebServer> payWebServersList;

    public GetPayWebServersResult(GetPayWebServersResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetPayWebServersResponse response) {
        // Returns early on a null response or body, so getPayWebServersList then returns null.
        if (response == null || response.body == null) {
            return;
        }
        // Keeps the response's own list object; no copy is made.
        payWebServersList = response.body.payWebServersList;
    }

    public List<PayWebServer> getPayWebServersList() {
        return payWebServersList;
    }
}
