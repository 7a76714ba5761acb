/*
 * Battery status query for one channel; its field is named channelNo, not ch_no as in most sibling
 * requests, and toString uses that name.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetBatteryStatusRequest extends BaseCmdRequest {
    /**
     * Stays 0 until setChannelNo is called.
     */
    int channelNo;

    public GetBatteryStatusRequest() {
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public String toString() {
        return "GetBatteryStatusRequest{" +
                "channelNo=" + channelNo +
                '}';
    }
}
