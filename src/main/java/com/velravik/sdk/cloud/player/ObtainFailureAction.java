/*
 * Rx error handler for the play-info query that reports the request as failed to the listener,
 * ignoring the throwable itself; a null listener makes it a no-op.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;

import rx.functions.Action1;

class ObtainFailureAction implements Action1<Throwable> {
    final CloudRecordPlaybackHelper owner;
    final OnCloudRecordObtainFramesListener listener;
    final String requestId;

    ObtainFailureAction(CloudRecordPlaybackHelper owner,
                        OnCloudRecordObtainFramesListener listener,
                        String requestId) {
        this.owner = owner;
        this.listener = listener;
        this.requestId = requestId;
    }
    @Override
    public void call(Throwable throwable) {
        if(listener != null) {
            listener.onObtainFailed(requestId);
        }
    }
}
