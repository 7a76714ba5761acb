/*
 * Request holding channelNo and mode as ints; both default to 0, are stored exactly as passed, and
 * are printed by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetIcrRequest extends BaseCmdRequest {
    int channelNo;
    int mode;

    public SetIcrRequest() {
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "SetIcrRequest{" +
                "channelNo=" + channelNo +
                ", mode=" + mode +
                '}';
    }
}
