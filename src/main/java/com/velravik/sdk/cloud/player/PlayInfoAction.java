/*
 * Rx success handler for the play-info query that plays a returned entry into the frame receiver
 * or reports the request as failed. This path always plays from file storage; the storage type
 * given to obtainFrames is not passed along here.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordPlayInfoResult;

import rx.functions.Action1;

import java.util.List;

class PlayInfoAction implements Action1<GetCloudRecordPlayInfoResult> {
    final CloudRecordPlaybackHelper owner;
    final CloudRecordPlayback playback;
    final CloudRecordPlayback.RawLiveVideoReceiver receiver;
    final OnCloudRecordObtainFramesListener listener;
    final String requestId;

    PlayInfoAction(CloudRecordPlaybackHelper owner,
                   CloudRecordPlayback playback,
                   CloudRecordPlayback.RawLiveVideoReceiver receiver,
                   OnCloudRecordObtainFramesListener listener,
                   String requestId) {
        this.owner = owner;
        this.playback = playback;
        this.receiver = receiver;
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public void call(GetCloudRecordPlayInfoResult result) {
        List<CloudRecordPlayInfo> infoList = result.getCloudRecordPlayInfoList();
        // Only the first entry is used, so a result with three entries plays just infoList.get(0);
        // a null or empty list is reported like a failed start.
        if(infoList != null && !infoList.isEmpty()) {
            // A false return means playback did not start, reported with the request ID so the
            // caller can match it to its request.
            boolean playSuccess = playback.playVideoToCatchPicByCloudRecordPlayInfo(CloudRecordStorageType.FILE_STORAGE,
                    infoList.get(0),
                    receiver,
                    listener);
            if(!playSuccess && listener != null) {
                listener.onObtainFailed(requestId);
            }
        } else {
            if(listener != null) {
                listener.onObtainFailed(requestId);
            }
        }
    }
}
