/*
 * Video quality query with no fields; toString always yields the fixed GetVideoQualityRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetVideoQualityRequest extends BaseCmdRequest {

    public GetVideoQualityRequest() {
    }

    @Override
    public String toString() {
        return "GetVideoQualityRequest{}";
    }
}
