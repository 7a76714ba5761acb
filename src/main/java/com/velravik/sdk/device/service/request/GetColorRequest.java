/*
 * GetColor request with no fields; toString always yields the fixed GetColorRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetColorRequest extends BaseCmdRequest {

    public GetColorRequest() {
    }

    @Override
    public String toString() {
        return "GetColorRequest{}";
    }
}
