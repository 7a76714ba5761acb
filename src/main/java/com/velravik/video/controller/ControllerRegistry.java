/*
 * Hands out one shared registry per device identifier, created on first request, and each registry
 * holds a level that starts at 1. Writes to the level are synchronized, and reads rely on the
 * volatile field.
 */
package com.velravik.video.controller;

import java.util.concurrent.ConcurrentHashMap;

public class ControllerRegistry {
    private static final String TAG = "n";

    private static ConcurrentHashMap<String, ControllerRegistry> instances = new ConcurrentHashMap<>();

    /**
     * Synchronized so that two first requests for the same device cannot build two registries.
     */
    public static synchronized ControllerRegistry getInstance(String deviceId) {
        if (!instances.containsKey(deviceId)) {
            ControllerRegistry instance = new ControllerRegistry();
            instances.put(deviceId, instance);
        }

        return instances.get(deviceId);
    }

    private ControllerRegistry() {
    }

    private volatile int level = 1;

    public int getLevel() {
        return this.level;
    }

    public synchronized void setLevel(int level) {
        this.level = level;
    }
}
