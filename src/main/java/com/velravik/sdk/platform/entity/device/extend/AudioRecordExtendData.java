/*
 * Holds the audio format of a recording: a DataCode and a sample rate, each with a getter and
 * setter.
 */
package com.velravik.sdk.platform.entity.device.extend;

import com.velravik.sdk.device.constant.DataCode;

public class AudioRecordExtendData {
    private DataCode dataCode;
    /**
     * Stays 0 until setSampleRate is called.
     */
    private int sampleRate;

    public DataCode getDataCode() {
        return dataCode;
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
