/*
 * Frame-fetch callback for CloudRecordThumbTask: a fetch failure is reported, playback stopped and
 * the task's latch released, while frame data callbacks are ignored and return false.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.video.jni.CloudPlayback;

class CloudFramesListener implements OnCloudRecordObtainFramesListener {

    final CloudRecordThumbTask owner;

    CloudFramesListener(CloudRecordThumbTask task) {
        this.owner = task;
    }

    @Override
    public void onObtainFailed(String s) {
        // Counting down last lets PlayRecordSubscriber's await return only after the failure is
        // broadcast.
        owner.notifyFailure("OnCloudRecordObtainFramesListener#onObtainFailed()");
        owner.stopPlayback();
        owner.latch.countDown();
    }

    @Override
    public boolean onObtainFrameDatasCallback(String s, CloudPlayback.RecordFrameData recordFrameData) {
        return false;
    }
}
