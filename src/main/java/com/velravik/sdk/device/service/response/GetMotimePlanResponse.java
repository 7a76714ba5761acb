/*
 * Device answer with no fields of its own beyond BaseCmdResponse; toString gives a constant name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetMotimePlanResponse extends BaseCmdResponse {

    public GetMotimePlanResponse() {
    }

    @Override
    public String toString() {
        return "GetMotimePlanResponse{}";
    }
}
