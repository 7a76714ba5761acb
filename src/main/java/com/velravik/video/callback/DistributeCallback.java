package com.velravik.video.callback;

import com.velravik.sdk.device.bean.AvData;

/**
 * Receives the audio/video packets that a DistributeController hands out for one device.
 */
public interface DistributeCallback {

    void onDistributeAvData(String devId, AvData avData);

    void release();
}
