/*
 * Answer type for a network diagnosis status query that adds nothing to BaseCmdResponse; toString
 * is a fixed name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetNetWorkDiagnosisStatusResponse extends BaseCmdResponse {

    public GetNetWorkDiagnosisStatusResponse() {
    }

    @Override
    public String toString() {
        return "GetNetWorkDiagnosisStatusResponse{}";
    }
}
