/*
 * Rx error handler for the device-server lookup that continues to the play-info query anyway,
 * carrying every argument of the original request so the chain can resume without outside state.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;

import rx.functions.Action1;

class ServersErrorAction implements Action1<Throwable> {
    final CloudRecordPlaybackHelper owner;
    final CloudRecordPlayback playback;
    final String requestId, deviceId;
    final int channel;
    final long startTime;
    final OnCloudRecordObtainFramesListener listener;
    final CloudRecordPlayback.RawLiveVideoReceiver receiver;

    ServersErrorAction(CloudRecordPlaybackHelper owner,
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
    public void call(Throwable throwable) {
        // The throwable is not inspected; whether or not servers were found, the next step is
        // identical, so only the play-info step can fail the request.
        owner.fetchRecordPlayInfo(playback, requestId, deviceId, channel, startTime, listener, receiver);
    }
}
