/*
 * Response with one soundVolume int, read through getSoundVolume; no range is checked and it
 * defaults to 0 when never filled.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetDeviceVolumeResponse extends BaseCmdResponse {
    int soundVolume;

    public GetDeviceVolumeResponse() {
    }

    public int getSoundVolume() {
        return soundVolume;
    }

    @Override
    public String toString() {
        return "GetDeviceVolumeResponse{" +
                "soundVolume=" + soundVolume +
                '}';
    }
}
