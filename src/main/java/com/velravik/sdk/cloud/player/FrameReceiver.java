/*
 * Adapts raw playback frames into RecordFrameData objects for the obtain-frames listener and stops
 * the bound playback once the listener returns true. It carries the request ID so each frame can
 * be matched to its request; end of playback is ignored.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.video.jni.CloudPlayback;

class FrameReceiver implements CloudRecordPlayback.RawLiveVideoReceiver {
    final CloudRecordPlaybackHelper owner;
    final OnCloudRecordObtainFramesListener listener;
    final String requestId;
    final CloudRecordPlayback playback;

    FrameReceiver(CloudRecordPlaybackHelper owner, OnCloudRecordObtainFramesListener listener, String requestId, CloudRecordPlayback playback) {
        this.owner = owner;
        this.listener = listener;
        this.requestId = requestId;
        this.playback = playback;
    }

    @Override
    public void onReceive(int channelNo, int dataType, long timeStamp, boolean isKeyFrame, byte[] buf) {
        // Without a listener, frames are discarded rather than buffered.
        if (listener != null) {
            CloudPlayback.RecordFrameData frameData = new CloudPlayback.RecordFrameData();
            frameData.channel = channelNo;
            frameData.format = dataType;
            frameData.timeStamp = timeStamp;
            frameData.isKeyFrame = isKeyFrame;
            frameData.data = buf;
            // A true return means the caller has enough frames and ends the fetch by stopping the
            // shared playback; false keeps frames coming.
            if (listener.onObtainFrameDatasCallback(requestId, frameData) && playback != null) {
                playback.stop();
            }
        }
    }

    @Override
    public void onReceiveEnd(OnCloudRecordPlaybackStateListener listener) { }
}
