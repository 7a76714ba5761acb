package com.zendanor.video.data.bean;

import com.velravik.sdk.platform.entity.device.DeviceExtendData;

/**
 * A device's video quality setting, kept as the device's extend data.
 */
public class VideoQualityData extends DeviceExtendData {

    private int quality;

    public VideoQualityData(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
