/*
 * Answer type for setting the LED status, with no own fields and a fixed toString.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetLedStatusResponse extends BaseCmdResponse {

    public SetLedStatusResponse() {
    }

    @Override
    public String toString() {
        return "SetLedStatusResponse{}";
    }
}
