/*
 * Holds a single channel number; the no-argument constructor leaves it at 0 until setChannelNo is
 * called.
 */
package com.velravik.player.bean;

public class ChannelInfo {
    int channelNo;

    public ChannelInfo() {
    }


    public int getChannelNo() {
        return channelNo;
    }

    public ChannelInfo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

}
