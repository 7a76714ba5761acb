/*
 * Answer type for a warning tone status query that carries only the inherited BaseCmdResponse
 * data.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetWarningToneStatusResponse extends BaseCmdResponse {

    public GetWarningToneStatusResponse() {
    }

    @Override
    public String toString() {
        return "GetWarningToneStatusResponse{}";
    }
}
