package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.base.AppType;

public class GetFreeServiceStateRequest extends V5BaseRequest {
    /**
     * Field initializers run on every construction, right after the super call returns. The
     * enterprise code is therefore read from Velravik.get() each time a request is built, and the
     * SDK must be set up before any instance is created.
     */
    private String core_code = Velravik.get().getBuilder().getEnterpriseCode();
    private int app_type = AppType.ANDROID.getNum();
    private Body body = new Body();

    public GetFreeServiceStateRequest(int reqSN, String deviceId) {
        // This is the operation name for the shared endpoint. The path is identical for every
        // call, so only this value selects the operation.
        super("GetFreeServiceState", reqSN);
        body.device_id = deviceId;
    }

    class Body {
        String device_id;
    }
}
