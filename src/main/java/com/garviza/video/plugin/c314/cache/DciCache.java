/*
 * Process-wide singleton that holds string key-value pairs in a concurrent map, plus one
 * DeviceGalleryId record. getDeviceInfo returns that record only for the device id it was stored
 * under. clear empties the map and replaces the record with a new empty one, under the same class
 * lock that getInstance uses.
 */
package com.garviza.video.plugin.c314.cache;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.localfile.DeviceGalleryId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DciCache {
    private static DciCache instance;

    /**
     * ConcurrentHashMap rejects null keys and values, which is why putValue and getValue return
     * null for null input instead of letting the map throw.
     */
    private Map<String, String> values = new ConcurrentHashMap<>();

    private DeviceGalleryId deviceInfo = new DeviceGalleryId();

    public void setDeviceInfo(DeviceGalleryId deviceInfo) {
        DeviceGalleryId dgid = new DeviceGalleryId();
        dgid.setDeviceId(deviceInfo.getDeviceId());
        dgid.setGalleryId(deviceInfo.getGalleryId());
        // The previous-gallery id list is copied into a new ArrayList, so the cache does not share
        // the caller's list.
        List<String> prevIds = new ArrayList<>(deviceInfo.getPrevGalleryIds());
        dgid.setPrevGalleryIds(prevIds);
        // The stored record is a copy, so getDeviceInfo does not see the caller's later changes to
        // it.
        this.deviceInfo = dgid;
    }

    public DeviceGalleryId getDeviceInfo(String deviceId) {
        // A null id, or an id different from the stored one, gives null; on a match the stored
        // object itself is returned, so changes to it by the caller alter the cache.
        if (deviceId != null && deviceId.equals(deviceInfo.getDeviceId())) {
            return deviceInfo;
        }
        return null;
    }

    private DciCache() {

    }

    public static DciCache getInstance() {
        // Creation happens under the class lock, so concurrent first calls still get a single
        // instance.
        synchronized (DciCache.class) {
            if (instance == null) {
                instance = new DciCache();
            }
            return instance;
        }
    }

    /**
     * 存放键值对（支持旧值覆盖）
     *
     * @param key   键
     * @param value 值
     * @return 旧值
     */
    public String putValue(String key, String value) {
        if (key == null || value == null) {
            return null;
        }
        // Returns the value this replaced, or null if the key was new.
        return values.put(key, value);
    }

    /**
     * 根据key值查询特定value值
     *
     * @param key 键
     * @return 值
     */
    public String getValue(String key) {
        if (key == null) {
            return null;
        }
        return values.get(key);
    }

    /**
     * 清除缓存
     */
    public void clear() {
        synchronized (DciCache.class) {
            values.clear();
            deviceInfo = new DeviceGalleryId();
            Log.save("DCICache", "clearCache, done");
        }
    }
}
