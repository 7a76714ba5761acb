/*
 * Value record with an id, a channel number and a start time, all set through setters. Every field
 * is a String, int or long, so Java serialization can write it.
 */
package com.velravik.player.bean;

import java.io.Serializable;

public class SdRecord implements Serializable {
    String id;
    int channelNum;
    long startTime;
    public int getChannelNum() {
        return channelNum;
    }

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "SdRecord{" +
                "id='" + id + '\'' +
                ", channelNum=" + channelNum +
                ", startTime=" + startTime +
                '}';
    }
}
