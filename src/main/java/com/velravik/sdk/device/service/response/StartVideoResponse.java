/*
 * Answer type for starting video that carries no fields of its own and prints a constant name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class StartVideoResponse extends BaseCmdResponse {

    public StartVideoResponse() {
    }

    @Override
    public String toString() {
        return "StartVideoResponse{}";
    }
}
