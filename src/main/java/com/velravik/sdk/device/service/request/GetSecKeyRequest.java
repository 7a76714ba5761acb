/*
 * GetSecKey request with no fields; toString always yields the fixed GetSecKeyRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetSecKeyRequest extends BaseCmdRequest {

    public GetSecKeyRequest() {
    }

    @Override
    public String toString() {
        return "GetSecKeyRequest{}";
    }
}
