package com.garviza.video.plugin.c314.cloudsd.view;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.cloud.DeviceCVRInfo;

import java.util.List;

/**
 * Receives what CvrInfoPresenter loads: the device's cloud-recording services and whether
 * recording is paused. A view that never asks for the paused state, or shows no failure, keeps
 * the logging answers below.
 */
public interface CloudRecordListener {

    void onDeviceCVRInfo(List<DeviceCVRInfo> infoList);

    default void onDeviceCVRInfoError(Throwable throwable) {
        Log.w("CloudRecordListener", "onDeviceCVRInfoError " + throwable);
    }

    default void onDeviceCVRState(boolean isPausing) {
        Log.d("CloudRecordListener", "onDeviceCVRState isPausing=" + isPausing);
    }

    default void onDeviceCVRStateError(Throwable throwable) {
        Log.w("CloudRecordListener", "onDeviceCVRStateError " + throwable);
    }
}
