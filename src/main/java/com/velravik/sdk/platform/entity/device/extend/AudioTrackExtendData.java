package com.velravik.sdk.platform.entity.device.extend;

import com.velravik.sdk.device.constant.DataCode;

public class AudioTrackExtendData {
    private int channelNum;
    private DataCode dataCode;
    private String sampleBit;
    private int sampleRate;

    public int getChannelNum() {
        return channelNum;
    }

    public String getSampleBit() {
        return sampleBit;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setDataCode(DataCode dataCode) {
        this.dataCode = dataCode;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
