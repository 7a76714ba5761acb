/*
 * GetMotimePlan request with no fields; toString always yields a fixed string.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetMotimePlanRequest extends BaseCmdRequest {

    public GetMotimePlanRequest() {
    }

    @Override
    public String toString() {
        return "GetMotimePlanRequest{}";
    }
}
