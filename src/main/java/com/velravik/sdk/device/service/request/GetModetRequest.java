/*
 * GetModet request with no fields; toString always yields the fixed GetModetRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetModetRequest extends BaseCmdRequest {

    public GetModetRequest() {
    }

    @Override
    public String toString() {
        return "GetModetRequest{}";
    }
}
