/*
 * Frame-fetch callback for StorageThumbTask: a fetch failure is reported, playback stopped and the
 * latch released, while frame data callbacks are ignored and return false.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.video.jni.CloudPlayback;

class StorageFramesListener implements OnCloudRecordObtainFramesListener {

    final StorageThumbTask owner;

    StorageFramesListener(StorageThumbTask task) {
        this.owner = task;
    }

    @Override
    public void onObtainFailed(String s) {
        // The latch is counted down last, so StorageThumbTask.run() resumes only after the failure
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
