/*
 * Groups one channel's auto-start video settings as public fields, with no behaviour.
 */
package com.velravik.sdk.device.bean;

public class AutoStartInfoBean {
    public int channelNumber;
    public boolean hasAutoStartVideo;
    public int videoStream;
    public int videoQuality;
    public int clientType;
}
