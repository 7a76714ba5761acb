/*
 * Time query with no fields; toString always yields the fixed GetTimeRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetTimeRequest extends BaseCmdRequest {

    public GetTimeRequest() {
    }

    @Override
    public String toString() {
        return "GetTimeRequest{}";
    }
}
