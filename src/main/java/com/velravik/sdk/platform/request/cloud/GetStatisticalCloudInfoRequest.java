/*
 * Builds a GetStatisticalCloudInfo request holding a service type code, a type and a date span.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.ServiceType;

public class GetStatisticalCloudInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int date_span;
        public int service_type;
        public int type;
    }

    public GetStatisticalCloudInfoRequest(int dana_id, ServiceType service_type, int type, int date_span) {
        super("GetStatisticalCloudInfo", dana_id);
        // A null ServiceType yields 0; type and date_span are raw ints copied with no range check.
        body.service_type = service_type == null ? 0 : service_type.getNum();
        body.type = type;
        body.date_span = date_span;
    }
}
