/*
 * Builds a GetDataStatistics request through the name-only base constructor; Body declares no
 * fields.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDataStatisticsRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetDataStatisticsRequest() {
        super("GetDataStatistics");
    }
}
