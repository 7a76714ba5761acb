/*
 * Rx success handler for the device-server lookup; it holds the request's playback, receiver,
 * listener, device, channel and start time and passes them all on to fetchRecordPlayInfo.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.platform.result.cloud.GetDeviceServersResult;

import rx.functions.Action1;

class ServersReadyAction implements Action1<GetDeviceServersResult> {
    final CloudRecordPlaybackHelper owner;
    final CloudRecordPlayback playback;
    final String requestId, deviceId;
    final int channel;
    final long startTime;
    final OnCloudRecordObtainFramesListener listener;
    final CloudRecordPlayback.RawLiveVideoReceiver receiver;

    ServersReadyAction(CloudRecordPlaybackHelper owner,
                       CloudRecordPlayback playback,
                       String requestId, String did, int channel, long startTime,
                       OnCloudRecordObtainFramesListener listener,
                       CloudRecordPlayback.RawLiveVideoReceiver receiver) {
        this.owner = owner;
        this.playback = playback;
        this.requestId = requestId;
        this.deviceId = did;
        this.channel = channel;
        this.startTime = startTime;
        this.listener = listener;
        this.receiver = receiver;
    }

    @Override
    public void call(GetDeviceServersResult result) {
        // The returned server list is not read here; this call only sequences the play-info query
        // after the lookup completes.
        owner.fetchRecordPlayInfo(playback, requestId, deviceId, channel, startTime, listener, receiver);
    }
}
