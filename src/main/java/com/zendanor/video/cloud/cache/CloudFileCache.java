/*
 * A process-wide, lazily created in-memory store of CloudInfo objects keyed by id. For a new id,
 * put stores the object. For a known id, put copies state, detail, used flag and service info into
 * the existing object, so references handed out earlier see the update. Lookups return the cached
 * objects themselves.
 */
package com.zendanor.video.cloud.cache;

import com.velravik.sdk.platform.constant.cloud.UseType;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.model.CloudInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CloudFileCache {

    private static final String TAG = "a";
    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile CloudFileCache instance;
    /**
     * Allows concurrent reads and writes; ConcurrentHashMap rejects null keys, so a null id throws
     * NullPointerException.
     */
    private ConcurrentHashMap<String, CloudInfo> cache;

    private CloudFileCache() {
        this.cache = new ConcurrentHashMap();
    }

    /**
     * The outer check avoids locking once the instance exists, and the inner check stops two
     * racing threads from each creating one.
     */
    public static CloudFileCache getInstance() {
        if (instance == null) {
            synchronized (CloudFileCache.class) {
                if (instance == null) {
                    instance = new CloudFileCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null list is ignored. Each element goes through put, so null elements are skipped and
     * repeated ids merge, with later values winning.
     */
    public void putAll(List<CloudInfo> infos) {
        if (infos == null) {
            return;
        }
        for (CloudInfo info : infos) {
            put(info);
        }
    }

    public void put(CloudInfo info) {
        if (info == null) {
            return;
        }

        CloudInfo cacheValue = cache.get(info.getId());
        if (cacheValue == null) {
            cache.put(info.getId(), info);
        } else {
            // update the cached entry in place
            cacheValue.setState(info.getState());
            cacheValue.setDetail(info.getDetail());
            // The used flag is true only when the incoming service info's use type is USED; on
            // this path info.getServiceInfo() must be non-null.
            cacheValue.setUsed(info.getServiceInfo().getUseType() == UseType.USED);
            cacheValue.setServiceInfo(info.getServiceInfo());
        }
    }

    public CloudInfo get(String cloudFileId) {
        LogUtil.d("CloudHelper" , "getFromCache");
        return cache.get(cloudFileId);
    }

    /**
     * Results follow the order of cloudFileIds. Unknown ids are dropped, so the result can be
     * shorter, and a repeated id yields the same object twice. A null list returns an empty list.
     */
    public List<CloudInfo> getAll(List<String> cloudFileIds) {
        List<CloudInfo> cloudInfos = new ArrayList<>();
        if (cloudFileIds == null) {
            return cloudInfos;
        }
        for (String fileId : cloudFileIds) {
            CloudInfo fromCache = cache.get(fileId);
            if (fromCache != null) {
                cloudInfos.add(fromCache);
            }
        }
        return cloudInfos;
    }

}
