/*
 * Passes each raw frame from cloud playback to the task's decodeFrame. An unsupported frame type,
 * or a decode result of 0 or 1, stops playback and releases the latch that run blocks on.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;

class RawFrameReceiver implements CloudRecordPlayback.RawLiveVideoReceiver {
    final AlarmThumbTaskVer4 task;

    RawFrameReceiver(AlarmThumbTaskVer4 t) {
        task = t;
    }

    @Override
    public void onReceive(int channel, int frameType, long timestamp, boolean isKeyFrame, byte[] bytes) {
        if (frameType != 1 && frameType != 4) {//只支持H264和H265
            task.notifyFailure("非H264码流：" + frameType);
            task.stopPlayback();
            task.doneLatch.countDown();
            return;
        }
        // Any code other than 0 or 1 leaves playback running, so the next frame that arrives is
        // decoded in turn.
        int code = task.decodeFrame(frameType, timestamp, isKeyFrame, bytes);
        if (code == 0) {
            task.stopPlayback();
            task.doneLatch.countDown();
        } else if (code == 1) {
            task.stopPlayback();
            task.doneLatch.countDown();
        }
    }

    @Override
    public void onReceiveEnd(OnCloudRecordPlaybackStateListener onCloudRecordPlaybackStateListener) {

    }
}
