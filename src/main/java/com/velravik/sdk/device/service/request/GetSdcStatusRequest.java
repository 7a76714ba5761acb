/*
 * SD card status query for one channel, held in channelNo rather than ch_no; toString prints it
 * under that name.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetSdcStatusRequest extends BaseCmdRequest {
    /**
     * Stays 0 until setChannelNo is called.
     */
    int channelNo;

    public GetSdcStatusRequest() {
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public String toString() {
        return "GetSdcStatusRequest{" +
                "channelNo=" + channelNo +
                '}';
    }
}
