/*
 * GetBc request with no fields; toString always yields the fixed GetBcRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetBcRequest extends BaseCmdRequest {

    public GetBcRequest() {
    }

    @Override
    public String toString() {
        return "GetBcRequest{}";
    }
}
