/*
 * Pairing request with no fields; toString always yields the fixed MakePairRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class MakePairRequest extends BaseCmdRequest {

    public MakePairRequest() {
    }

    @Override
    public String toString() {
        return "MakePairRequest{}";
    }
}
