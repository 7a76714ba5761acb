/*
 * Process-wide, lazily created singleton that maps a string key to a CloudDownloadProgress record;
 * every caller shares the one backing HashMap through put and get.
 */
package com.velravik.sdk.cloud.cache;

import com.velravik.sdk.cloud.model.CloudDownloadProgress;

import java.util.HashMap;

public class DownloadCache {
    private static volatile DownloadCache instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * creating two.
     */
    public static DownloadCache getInstance() {
        if (instance == null) {
            synchronized (DownloadCache.class) {
                if (instance == null) {
                    instance = new DownloadCache();
                }
            }
        }
        return instance;
    }

    private HashMap<String, CloudDownloadProgress> cache;

    private DownloadCache() {
        cache = new HashMap<>();
    }

    /**
     * A later put with the same key replaces the earlier record, so only the newest record per key
     * is kept; get returns null for a key never put.
     */
    public void put(String key, CloudDownloadProgress progress) {
        cache.put(key, progress);
    }

    public CloudDownloadProgress get(String key) {
        return cache.get(key);
    }
}
