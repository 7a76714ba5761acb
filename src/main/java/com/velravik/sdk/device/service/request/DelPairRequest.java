/*
 * Field-less request for deleting a pairing; toString prints the fixed text DelPairRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class DelPairRequest extends BaseCmdRequest {

    public DelPairRequest() {
    }

    @Override
    public String toString() {
        return "DelPairRequest{}";
    }
}
