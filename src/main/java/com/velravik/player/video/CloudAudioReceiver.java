/*
 * Wraps raw cloud-playback audio chunks as AvData frames and passes them to the audio callback
 * that DevicePlayHelper holds for CLOUD_VIDEO and the controller's current device.
 */
package com.velravik.player.video;

import com.velravik.sdk.cloud.cache.DownloadProgress;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

class CloudAudioReceiver implements CloudRecordPlayback.LiveAudioReceiver {
    final ContentController controller;

    CloudAudioReceiver(ContentController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceiveAudio(byte[] data) {
        LogUtil.d(controller.tag, "startCloudAudio, onReceiveAudio data size: " + data.length);

        AvData avData = new AvData();
        // Speed is read from the shared DownloadProgress as each chunk arrives, so it reflects
        // download progress at receive time.
        avData.setSpeedValue(DownloadProgress.getInstance().getProgress());
        avData.setData(data);
        avData.setSize(data.length);
        avData.setData_type(DataType.AUDIO_DATA);
        // The device id is read from controller.device for every chunk. While no CLOUD_VIDEO audio
        // callback is registered, the chunk is dropped.
        OnAudioDataCallback audioDataCallback =
                DevicePlayHelper.getInstance().getAudioCallback(Category.CLOUD_VIDEO, controller.device.getDeviceId());
        if (audioDataCallback != null) {
            audioDataCallback.onRecieve(controller.device.getDeviceId(),
                    MsgType.audio_stream, avData);
        }
    }
}
