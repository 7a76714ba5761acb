/*
 * Stores a single CloudInfo from a server request in the CloudFileCache singleton and logs the
 * update, as the doOnNext step of getCloudInfoFromServer.
 */
package com.zendanor.video.cloud;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.cache.CloudFileCache;

import rx.functions.Action1;

/**
 * 把从服务器获取到的云信息缓存起来
 */
final class CacheUpdateAction implements Action1<CloudInfo> {
    @Override
    public void call(CloudInfo cloudInfo) {
        LogUtil.d(CloudInfoHelper.TAG, "getCloudInfoFromServer : updateCache");
        CloudFileCache.getInstance().put(cloudInfo);
    }
}
