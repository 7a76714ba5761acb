/*
 * When cloud-record frame fetching fails, reports it for the Ver4 task, stops playback and
 * releases the latch run waits on; frame-data callbacks return false and do nothing else.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.video.jni.CloudPlayback;

class ObtainFramesListener implements OnCloudRecordObtainFramesListener {
    final AlarmThumbTaskVer4 task;

    ObtainFramesListener(AlarmThumbTaskVer4 t) {
        task = t;
    }

    @Override
    public void onObtainFailed(String s) {
        task.notifyFailure("OnCloudRecordObtainFramesListener#onObtainFailed()");
        task.stopPlayback();
        task.doneLatch.countDown();
    }

    @Override
    public boolean onObtainFrameDatasCallback(String s, CloudPlayback.RecordFrameData recordFrameData) {
        return false;
    }
}
