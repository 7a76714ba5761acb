/*
 * Answer type adding no fields to BaseCmdResponse; toString prints a fixed name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetSecKeyResponse extends BaseCmdResponse {

    public GetSecKeyResponse() {
    }

    @Override
    public String toString() {
        return "GetSecKeyResponse{}";
    }
}
