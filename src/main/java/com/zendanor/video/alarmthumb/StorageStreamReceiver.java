/*
 * Feeds frames of type 1 or 4 to StorageThumbTask.decodeFrame, and any other type fails the task
 * at once. A success or failure result stops playback and releases the latch so run() can return.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;

/**
 * 直接播放获取缩略图
 */
class StorageStreamReceiver implements CloudRecordPlayback.RawLiveVideoReceiver {
    final StorageThumbTask owner;
    StorageStreamReceiver(StorageThumbTask task) {
        this.owner = task;
    }
    @Override
    public void onReceive(int channelNo, int frameType, long timeStamp, boolean isEnd, byte[] data) {
        // 只接受类型1、4的码流
        if (frameType != 1 && frameType != 4) {
            owner.notifyFailure("非H264码流：" + frameType);
            owner.stopPlayback();
            owner.latch.countDown();
            return;
        }

        int result = owner.decodeFrame(frameType, timeStamp, isEnd, data);
        // RESULT_PENDING matches neither branch, which leaves playback running for the next frame.
        if (result == AlarmThumbTask.RESULT_SUCCESS) {
            owner.stopPlayback();
            owner.latch.countDown();
        } else if (result == AlarmThumbTask.RESULT_FAILURE) {
            owner.stopPlayback();
            owner.latch.countDown();
        }
    }

    @Override
    public void onReceiveEnd(OnCloudRecordPlaybackStateListener onCloudRecordPlaybackStateListener) {
        // do nothing
    }
}
