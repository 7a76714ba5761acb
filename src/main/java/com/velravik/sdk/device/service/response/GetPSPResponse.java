package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;

import java.util.Arrays;
import java.util.List;

public class GetPSPResponse extends BaseCmdResponse {
    Psp_PspInfo[] psp;

    public GetPSPResponse() {
    }

    public Psp_PspInfo[] getPsp() {
        return psp;
    }

    /**
     * The same presets as getPsp, as a list; null when the device sent none.
     */
    public List<Psp_PspInfo> getPsp_info_array() {
        return psp == null ? null : Arrays.asList(psp);
    }

    @Override
    public String toString() {
        return "GetPSPResponse{" +
                "psp=" + java.util.Arrays.toString(psp) +
                '}';
    }
}
