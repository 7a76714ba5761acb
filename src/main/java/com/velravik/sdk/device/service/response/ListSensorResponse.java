/*
 * Answer type for a sensor list that carries no fields beyond BaseCmdResponse.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class ListSensorResponse extends BaseCmdResponse {

    public ListSensorResponse() {
    }

    @Override
    public String toString() {
        return "ListSensorResponse{}";
    }
}
