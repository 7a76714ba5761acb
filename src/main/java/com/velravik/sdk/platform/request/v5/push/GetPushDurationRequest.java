/*
 * Builds a GetPushDuration request for several devices at once; the app id goes to the base
 * constructor and the list of device ids goes into the body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetPushDurationRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_ids;
    }

    public GetPushDurationRequest(int app_id, List<String> device_ids) {
        super("GetPushDuration", app_id);
        body.device_ids = device_ids;
    }
}
