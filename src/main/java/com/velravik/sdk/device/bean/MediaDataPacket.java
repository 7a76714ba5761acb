package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.constant.MsgType;

/**
 * One audio or video frame as queued on its way from a device to the data callbacks.
 */
public class MediaDataPacket {
    public final String devId;
    public final MsgType type;
    public final AvData data;

    public MediaDataPacket(String devId, MsgType type, AvData data) {
        this.devId = devId;
        this.type = type;
        this.data = data;
    }
}
