/*
 * Fans out extension data from the native layer to any number of callbacks per device id. The
 * constructor registers a forwarder, which calls dispatchExtendData. That method reads the
 * device's list under the lock and invokes each callback outside it, so a slow callback does not
 * block register or unregister. Every list is created as a CopyOnWriteArrayList in register, so a
 * list can change during dispatch without breaking the loop.
 */
package com.velravik.sdk.device;

import androidx.collection.ArrayMap;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.constant.MsgType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtendDispatcher implements ICallback<OnExtendDataCallback> {

    /**
     * Volatile because register can replace the map, and dispatchExtendData tests it for null
     * before taking the lock.
     */
    private volatile Map<String, List<OnExtendDataCallback>>
        extendCallbacks = new ArrayMap<>();

    /**
     * Registering the forwarder at construction means data can arrive as soon as the constructor
     * returns.
     */
    ExtendDispatcher(DeviceManager deviceManager) {
        deviceManager.native_registerExtendDataCallback(new ExtendDataForwarder(this));
    }

    @Override
    public synchronized int getCallbacksCount(String deviceId) {
        if (extendCallbacks == null || extendCallbacks.isEmpty()) {
            return 0;
        }
        List<OnExtendDataCallback> appCbList = extendCallbacks.get(deviceId);
        return appCbList != null ? appCbList.size() : 0;
    }

    @Override
    public synchronized void unregisterAll(String deviceId) {
        if (extendCallbacks == null) {
            return;
        }
        // Removes the id's entry and also empties the list, so a dispatch already holding that
        // list stops seeing the callbacks.
        List<OnExtendDataCallback> list = extendCallbacks.remove(deviceId);
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public synchronized void unregisterEveryThing() {
        // iterate over a copy, unregisterAll removes keys from the map
        for (String id : new ArrayList<>(extendCallbacks.keySet())) {
            unregisterAll(id);
        }
    }

    final void dispatchExtendData(String devId, MsgType msgType, byte[] extendData) {
        if (extendCallbacks == null) {
            return;
        }
        List<OnExtendDataCallback> dataCallbacks;
        synchronized (this) {
            // Only the lookup is locked. The callbacks then run without holding this monitor.
            dataCallbacks = extendCallbacks.get(devId);
        }
        if (dataCallbacks != null && !dataCallbacks.isEmpty()) {
            for (OnExtendDataCallback each : dataCallbacks) {
                each.onRecieve(devId, msgType, extendData);
            }
        }
    }

    @Override
    public synchronized boolean containCallback(String devId, OnExtendDataCallback callback) {
        if (extendCallbacks == null) {
            return false;
        }
        List<OnExtendDataCallback> list = extendCallbacks.get(devId);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == callback) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public synchronized void register(String devId, OnExtendDataCallback callback) {
        if (extendCallbacks == null) {
            // A ConcurrentHashMap rejects null keys, so after this swap a null devId would throw.
            extendCallbacks = new ConcurrentHashMap<>();
        }
        List<OnExtendDataCallback> list = extendCallbacks.get(devId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
        }
        // contains compares with equals, so an equal callback is refused as a duplicate and the
        // method just logs and returns.
        if (list.contains(callback)) {
            Log.i("ExtendDispatcher", " list.contains(callback) return");
            return;
        }
        // The entry is stored before the add, so the first registration for an id creates the map
        // entry.
        extendCallbacks.put(devId, list);
        list.add(callback);
    }

    @Override
    public synchronized void unregister(String devId, OnExtendDataCallback callback) {
        if (extendCallbacks == null) {
            return;
        }
        List<OnExtendDataCallback> list = extendCallbacks.get(devId);
        if (list == null || list.isEmpty()) {
            return;
        }
        int index = -1;
        // Compares by reference and removes only the first match. Because register refuses
        // duplicates, there is at most one match.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == callback) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            list.remove(index);
        }
    }
}
