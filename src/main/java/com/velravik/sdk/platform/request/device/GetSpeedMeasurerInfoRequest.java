/*
 * Builds a GetSpeedMeasurerInfo request; the caller's string list goes into Body.list by
 * reference, and user_id goes to the base.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetSpeedMeasurerInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> list;
    }

    public GetSpeedMeasurerInfoRequest(int user_id, List<String> list) {
        super("GetSpeedMeasurerInfo", user_id);
        body.list = list;
    }
}
