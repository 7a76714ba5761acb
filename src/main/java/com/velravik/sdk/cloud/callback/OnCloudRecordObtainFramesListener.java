package com.velravik.sdk.cloud.callback;

import com.velravik.video.jni.CloudPlayback;

/**
 * Receives the decoded-side frames of a cloud record that is read for its frames (thumbnails).
 */
public interface OnCloudRecordObtainFramesListener {

    /**
     * The frames of requestId could not be obtained.
     */
    void onObtainFailed(String requestId);

    /**
     * One frame of requestId; return true once enough frames were received, which stops playback.
     */
    boolean onObtainFrameDatasCallback(String requestId, CloudPlayback.RecordFrameData recordFrameData);
}
