/*
 * Rx mapping step that turns device ids into CloudInfo entries by asking the CloudFileCache
 * singleton; its input type matches DevicesToIds' output.
 */
package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.cache.CloudFileCache;

import rx.functions.Func1;

import java.util.List;

final class DeviceIdsToCloudInfos implements Func1<List<String>, List<CloudInfo>> {

    @Override
    public List<CloudInfo> call(List<String> deviceIds) {
        return CloudFileCache.getInstance().getAll(deviceIds);
    }
}
