package com.velravik.sdk.device.callback;

import com.velravik.sdk.device.bean.LocalDevice;

/**
 * Told of each device found by a search on the local network.
 */
public interface OnLocalSearchCallback {
    void onDeviceSearched(int errno, LocalDevice localDevice);
}
