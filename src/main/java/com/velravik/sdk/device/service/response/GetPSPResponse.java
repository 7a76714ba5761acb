package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetPSPResponse extends BaseCmdResponse {
    Psp_PspInfo[] psp;

    public GetPSPResponse() {
    }

    public Psp_PspInfo[] getPsp() {
        return psp;
    }

    @Override
    public String toString() {
        return "GetPSPResponse{" +
                "psp=" + java.util.Arrays.toString(psp) +
                '}';
    }
}
