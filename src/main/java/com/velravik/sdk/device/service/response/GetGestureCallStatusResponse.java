package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetGestureCallStatusResponse extends BaseCmdResponse {

    public GetGestureCallStatusResponse() {
    }

    @Override
    public String toString() {
        return "GetGestureCallStatusResponse{}";
    }
}
