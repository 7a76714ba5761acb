/*
 * Network diagnosis status query with no fields; toString always yields the fixed
 * GetNetWorkDiagnosisStatusRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetNetWorkDiagnosisStatusRequest extends BaseCmdRequest {

    public GetNetWorkDiagnosisStatusRequest() {
    }

    @Override
    public String toString() {
        return "GetNetWorkDiagnosisStatusRequest{}";
    }
}
