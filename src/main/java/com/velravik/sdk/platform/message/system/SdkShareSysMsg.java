/*
 * System message for a share, carrying the device, the sender and the receiver.
 */
package com.velravik.sdk.platform.message.system;

import com.velravik.sdk.platform.constant.device.ShareActionType;

public class SdkShareSysMsg extends SdkBaseSysMsg {
    public String deviceId;
    public String deviceName;
    public String receiverName;
    public String senderId;
    public String senderName;
    /**
     * Uses the ShareActionType from constant.device, not the enum of the same name in v3.message.
     */
    public ShareActionType shareType;
}
