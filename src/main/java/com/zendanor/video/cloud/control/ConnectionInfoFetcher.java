/*
 * For each Long it receives, whose value is ignored, returns a new connection-info command
 * Observable for the held device.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.service.response.GetConnecitonInfoResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Observable;
import rx.functions.Func1;

class ConnectionInfoFetcher implements Func1<Long, Observable<GetConnecitonInfoResponse>> {
    final VideoControlManager owner;
    final Device device;

    ConnectionInfoFetcher(VideoControlManager owner, Device device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public Observable<GetConnecitonInfoResponse> call(Long aLong) {
        // device must not be null, since getCmdDeviceInfo is called on it for every emission.
        return Velravik.get().getDeviceSdk()
                .command()
                .getConnectionInfo(device.getCmdDeviceInfo());
    }
}
