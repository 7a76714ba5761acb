/*
 * Keeps at most one local-search callback. The constructor registers a native forwarder, which
 * calls notifyDeviceSearched. That method passes the error code and found device to the current
 * callback, or drops them when none is set. All three methods share the monitor, so register never
 * overlaps delivery.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.LocalDevice;
import com.velravik.sdk.device.callback.OnLocalSearchCallback;

/**
 * Description : SearchDispatcher
 * <p/>
 */
public class SearchDispatcher {

    private volatile OnLocalSearchCallback searchCallback;

    SearchDispatcher(DeviceManager deviceManager) {
        deviceManager.native_registerLocalSearchCallback(new LocalSearchForwarder(this));
    }

    public synchronized void register(OnLocalSearchCallback searchCallback) {
        unregister();
        this.searchCallback = searchCallback;
    }

    public synchronized void unregister() {
        this.searchCallback = null;
    }

    final synchronized void notifyDeviceSearched(int errorCode, LocalDevice localDevice) {
        if (searchCallback != null) {
            searchCallback.onDeviceSearched(errorCode, localDevice);
        }
    }

}
