/*
 * RxJava action that passes a fetched CloudInfo to the manager's dataListener through onCloudItem.
 * A null info or a missing listener ends the call after logging.
 */
package com.zendanor.video.module.control.impl;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.cloud.control.CloudSDControlManager;
import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Action1;

/**
 * 获取云存储状态的调用
 */
public class HmsCodeTimer implements Action1<CloudInfo> {
    final CloudSDControlManager manager;

    public HmsCodeTimer(CloudSDControlManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(CloudInfo deviceCloudInfo) {
        // The log records only whether each value is non-null, not its contents.
        Log.d("CloudSDControlManager", "getCloudState, assert, deviceCloudInfo=" + (deviceCloudInfo != null) + ", listener=" + (manager.dataListener != null));
        if (deviceCloudInfo != null) {
            if (manager.dataListener != null) {
                manager.dataListener.onCloudItem(deviceCloudInfo);
            }
        }
    }
}
