/*
 * Holds the audio format for playback: codec, sample rate, channel count and sample bits.
 */
package com.velravik.sdk.platform.entity.device.extend;

import com.velravik.sdk.device.constant.DataCode;

public class AudioTrackExtendData {
    // The players' defaults (1 channel, 16-bit samples) until a result sets other values.
    private int channelNum = 1;
    private DataCode dataCode;
    private int sampleBit = 16;
    /**
     * Unlike the two fields with defaults, this starts at 0 until setSampleRate is called.
     */
    private int sampleRate;

    public int getChannelNum() {
        return channelNum;
    }

    public int getSampleBit() {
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
