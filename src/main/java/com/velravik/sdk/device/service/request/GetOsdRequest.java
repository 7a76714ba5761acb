/*
 * GetOsd request with no fields; toString always yields the fixed GetOsdRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetOsdRequest extends BaseCmdRequest {

    public GetOsdRequest() {
    }

    @Override
    public String toString() {
        return "GetOsdRequest{}";
    }
}
