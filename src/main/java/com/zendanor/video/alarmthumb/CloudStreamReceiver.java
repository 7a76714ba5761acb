/*
 * Feeds frames of type 1 or 4 to CloudRecordThumbTask.decodeFrame; once the result is no longer
 * pending, or any other type arrives, playback is stopped and the latch released.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;

class CloudStreamReceiver implements CloudRecordPlayback.RawLiveVideoReceiver {

    final CloudRecordThumbTask owner;

    CloudStreamReceiver(CloudRecordThumbTask task) {
        this.owner = task;
    }

    @Override
    public void onReceive(int channelNo, int frameType, long timeStamp, boolean isEnd, byte[] data) {
        // 只接受类型1、4的码流
        if (frameType == 1 || frameType == 4) {
            int result = owner.decodeFrame(frameType, timeStamp, isEnd, data);
            // Pending keeps playback running so later frames can complete the picture; success and
            // failure both fall through to end the wait.
            if (result == AlarmThumbTask.RESULT_PENDING) {
                return;
            }
            owner.stopPlayback();
            owner.latch.countDown();
        } else {
            owner.notifyFailure("非H264码流：" + frameType);
            owner.stopPlayback();
            owner.latch.countDown();
        }
    }

    @Override
    public void onReceiveEnd(OnCloudRecordPlaybackStateListener l) {
        // do nothing
    }
}
