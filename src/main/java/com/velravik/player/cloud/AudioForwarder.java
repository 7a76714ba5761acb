/*
 * Forwards each audio frame from cloud record playback to the audio callback registered under
 * MP4_TRANS for the session's device. Each frame is wrapped in an AvData that is marked as audio
 * and carries the frame's length as its size.
 */
package com.velravik.player.cloud;

import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

class AudioForwarder implements CloudRecordPlayback.LiveAudioReceiver {

    final CloudPlaybackSession playback;

    AudioForwarder(CloudPlaybackSession playback) {
        this.playback = playback;
    }

    @Override
    public void onReceiveAudio(byte[] frame) {
        // The callback is looked up again for every frame, so frames that arrive while none is
        // registered, or after teardown sets it to null, are dropped.
        OnAudioDataCallback audioCallback = DevicePlayHelper.getInstance().getAudioCallback(Category.MP4_TRANS, playback.deviceId);
        if (audioCallback != null) {
            AvData av = new AvData();
            // The channel is fixed at 1 and the data code at 101, while video takes both from the
            // values its source reports.
            av.setCh_no(1);
            av.setData(frame);
            av.setData_type(DataType.AUDIO_DATA);
            av.setSize(frame.length);
            av.setData_code(DataCode.getDataCode(101));
            audioCallback.onRecieve(playback.deviceId, MsgType.audio_stream, av);
        }
    }
}
