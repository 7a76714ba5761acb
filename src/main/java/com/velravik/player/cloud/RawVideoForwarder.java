/*
 * Wraps each raw video frame from cloud playback in an AvData and passes it to the video callback
 * registered under MP4_TRANS for the session's device. It also reports progress to the session
 * listener for every frame.
 */
package com.velravik.player.cloud;

import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

class RawVideoForwarder implements CloudRecordPlayback.RawLiveVideoReceiver {

    final CloudPlaybackSession playback;

    RawVideoForwarder(CloudPlaybackSession playback) {
        this.playback = playback;
    }

    @Override
    public void onReceive(int streamId, int frameType, long pts, boolean isKeyFrame, byte[] frame) {
        AvData av = new AvData();
        av.setCh_no(streamId);
        av.setData(frame);
        av.setData_type(DataType.VIDEO_DATA);
        // The key-frame flag is stored as an int: 1 for key frames and 0 otherwise.
        av.setKey_frame(isKeyFrame ? 1 : 0);
        av.setSize(frame.length);
        // The cast keeps only the low 32 bits, so a pts of 2147483648 is stored as -2147483648.
        av.setTime_stamp((int) pts);
        DataCode dc = DataCode.getDataCode(frameType);
        av.setData_code(dc);
        // Looked up for each frame; when no callback is registered the frame is dropped, but
        // progress is still reported below.
        OnVideoDataCallback videoCallback = DevicePlayHelper.getInstance().getVideoCallback(Category.MP4_TRANS, playback.deviceId);
        if (videoCallback != null) {
            videoCallback.onRecieve(playback.deviceId, MsgType.video_stream, av);
        }
        // Every frame reports the same value of 50, whatever the playback position.
        if (playback.listener != null) {
            playback.listener.onProgress(50);
        }
    }

    @Override
    public void onReceiveEnd(OnCloudRecordPlaybackStateListener errorListener) {
    }
}
