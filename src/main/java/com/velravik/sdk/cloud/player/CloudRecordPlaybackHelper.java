/*
 * Starts fetching cloud-recording frames for one request and reports them through a listener.
 * obtainFrames checks its arguments and creates a CloudRecordPlayback plus a FrameReceiver bound
 * to it, then picks one of two paths. If the push message links straight to a recording, it plays
 * from the message. Otherwise it looks up the device's servers and then the recording play info,
 * each step being an Rx callback object that calls back into this helper. Start failures and a
 * failed or empty play-info query surface as onObtainFailed with the request ID, and the returned
 * playback is the handle the receiver stops once the listener has enough frames.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.v3.PushMsg;

import java.util.Arrays;

/**
 * 用于获取 设备的云录像帧的类。主要有两个功能：
 * <ul>
 *     <li>根据 PushMsg 内容获取录像片段帧</li>
 *     <li>根据 设备 ID/通道号 获取录像播放信息，并抽取片段帧</li>
 * </ul>
 *
 */

public class CloudRecordPlaybackHelper {

    /**
     * 通过提供的设备 ID/通道号/推送消息，尝试获取一段时间内的录像帧
     *
     * 获取录像时，通过 listener 返回获取到录像帧的回调。
     * 当获取到一帧时，将调用 OnCloudRecordObtainFramesListener.onObtainFrameDatasCallback()；
     * 当该方法返回 true 时，获取停止，否则则继续获取。
     *
     * @param requestId 该请求的唯一 ID。获取录像过程中用于返回回调
     * @param storageType 录像存放位置
     * @param did 设备 ID
     * @param channel 设备通道号
     * @param request 推送消息
     * @param listener 记录回调的 listener
     *
     * @return 表示该次获取录像操作的变量，参数不完整时返回 null
     */
    public CloudRecordPlayback obtainFrames(String requestId, CloudRecordStorageType storageType,
                                            String did, int channel, PushMsg request,
                                            OnCloudRecordObtainFramesListener listener) {
        // A null device ID, listener, storage type or push message returns null before any request
        // starts, so callers must check the result for null.
        if(did == null || listener == null) {
            return null;
        }
        if(storageType == null) return null;

        if(storageType == null || request == null) {
            return null;
        }
        // The receiver needs this playback so it can stop it; the same object is returned to the
        // caller while fetching carries on asynchronously.
        CloudRecordPlayback playback = new CloudRecordPlayback();
        CloudRecordPlayback.RawLiveVideoReceiver receiver = new FrameReceiver(this, listener, requestId, playback);

        if(request.getRecordPath().contains("https://")) {
            request.setRecordPath(request.getRecordPath().substring(8, request.getRecordPath().length()));
        }
        // Without a recording link in the message, the play info is looked up by device, channel
        // and the message's create time used as start time.
        if(!CloudRecordPlayback.isMsgLinkToRecord(request)) {
            requestServersThenPlay(playback, requestId, did, channel, request.getCreateTime(),
                    listener, receiver);
        } else {
            playByPushMsg(playback, requestId, storageType, request, listener, receiver);
        }

        return playback;
    }


    private void requestServersThenPlay(CloudRecordPlayback playback,
                                        String requestId, String did, int channel, long startTime,
                                        OnCloudRecordObtainFramesListener listener,
                                        CloudRecordPlayback.RawLiveVideoReceiver receiver) {
        // Looks up servers for a one-element device list; success and error both continue to
        // fetchRecordPlayInfo, so a failed lookup does not end the request.
        Velravik.get().getCloudService().getDeviceServers(0, Arrays.asList(new String[]{did}))
                .subscribe(new ServersReadyAction(this, playback, requestId, did, channel, startTime, listener, receiver),
                        new ServersErrorAction(this, playback, requestId, did, channel, startTime, listener, receiver));
    }

    /**
     * Package-private so the server callbacks can call it; the success handler plays a returned
     * entry, and a query error is reported through ObtainFailureAction.
     */
    final void fetchRecordPlayInfo(CloudRecordPlayback playback,
                                   String requestId, String did, int channel, long startTime,
                                   OnCloudRecordObtainFramesListener listener,
                                   CloudRecordPlayback.RawLiveVideoReceiver receiver) {
        Velravik.get().getCloudService().getCloudRecordPlayInfo(1, did, channel, startTime)
                .subscribe(new PlayInfoAction(this, playback, receiver, listener, requestId),
                        new ObtainFailureAction(this, listener, requestId));
    }

    private void playByPushMsg(CloudRecordPlayback playback,
                               String requestId,
                               CloudRecordStorageType storageType,
                               PushMsg request,
                               OnCloudRecordObtainFramesListener listener,
                               CloudRecordPlayback.RawLiveVideoReceiver receiver) {
        // A false return means playback could not be started and is reported to the listener as a
        // failed obtain for this request ID.
        boolean playSuccess = playback.playVideoToCatchPicByPushMsg(storageType,
                request, receiver, listener);
        if(!playSuccess && listener != null) {
            listener.onObtainFailed(requestId);
        }
    }
}
