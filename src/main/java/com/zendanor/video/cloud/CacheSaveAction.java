/*
 * Writes a whole list of CloudInfo objects into the CloudFileCache singleton; it runs as a
 * doOnNext step after a server list request.
 */
package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.cache.CloudFileCache;

import rx.functions.Action1;

import java.util.List;

/**
 * 保存List<CloudInfo>到CloudFileCache
 */
final class CacheSaveAction implements Action1<List<CloudInfo>> {
    @Override
    public void call(List<CloudInfo> cloudInfos) {
        CloudFileCache.getInstance().putAll(cloudInfos);
    }
}
