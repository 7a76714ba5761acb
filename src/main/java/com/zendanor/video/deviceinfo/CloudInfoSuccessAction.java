/*
 * Success callback for cloud info that discards the received value; the owner reference is stored
 * but not read.
 */
package com.zendanor.video.deviceinfo;

import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Action1;

class CloudInfoSuccessAction implements Action1<CloudInfo> {
    final PlugDeviceManager owner;

    CloudInfoSuccessAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(CloudInfo cloudInfo) { }
}
