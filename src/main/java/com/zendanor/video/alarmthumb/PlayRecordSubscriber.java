/*
 * Starts playback of the mapped cloud recording and holds the subscribing thread on the task's
 * latch until a stream receiver or frames listener releases it; a failed start is reported and
 * releases the latch itself.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;

import rx.functions.Action1;

class PlayRecordSubscriber implements Action1<CloudRecordPlayInfo> {

    final CloudRecordThumbTask owner;

    PlayRecordSubscriber(CloudRecordThumbTask task) {
        this.owner = task;
    }

    @Override
    public void call(CloudRecordPlayInfo playInfo) {
        // E.g. device "D1" with start time 1000 gives id "D1_1000".
        playInfo.setId(owner.deviceId + "_" + playInfo.getStartTime());
        if (!owner.playback.playVideoToCatchPicByCloudRecordPlayInfo(CloudRecordStorageType.FILE_STORAGE, playInfo, owner.streamReceiver, owner.framesListener)) {
            owner.notifyFailure("播放视频失败");
            owner.stopPlayback();
            owner.latch.countDown();
        } else {
            try {
                owner.latch.await();
            } catch (InterruptedException e) {
                owner.notifyFailure(e.getMessage());
                owner.stopPlayback();
            }
        }
    }
}
