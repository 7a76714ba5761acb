/*
 * Routes native connection-status changes to one callback per device id. The constructor registers
 * a forwarder with the DeviceManager. dispatchConnectionChanged returns the chosen callback's own
 * result, or -1 when no callback is registered for that id.
 */
package com.velravik.sdk.device;

import androidx.collection.ArrayMap;

import com.velravik.sdk.device.callback.OnConnectionStatusCallback;

import java.util.Map;

public class ConnectionDispatcher {

    /**
     * Holds one callback per device id. Registering again for the same id replaces the earlier
     * callback.
     */
    Map<String, OnConnectionStatusCallback> connectionCallbacks = new ArrayMap<>();

    ConnectionDispatcher(DeviceManager deviceManager) {
        // Hands the native layer a forwarder that holds this dispatcher, so status changes arrive
        // here as soon as construction ends.
        deviceManager.native_registerConnCallback(new ConnectionStatusForwarder(this));
    }

    /**
     * The instanceof test passes for any non-null stored value, so in practice a missing entry is
     * the only case that yields -1.
     */
    int dispatchConnectionChanged(String devId, int status) {
        if (connectionCallbacks == null || connectionCallbacks.get(devId) == null) {
            return -1;
        }
        OnConnectionStatusCallback each;
        if (connectionCallbacks.get(devId) instanceof OnConnectionStatusCallback) {
            each = connectionCallbacks.get(devId);
        } else {
            return -1;
        }
        if (each != null) {
            return each.onChanged(devId, status);
        }
        return -1;
    }

    public void register(String devId, OnConnectionStatusCallback callback) {
        connectionCallbacks.put(devId, callback);
    }

    public void unregister(String devId) {
        connectionCallbacks.remove(devId);
    }

    public void unregisterAll() {
        connectionCallbacks.clear();
    }
}
