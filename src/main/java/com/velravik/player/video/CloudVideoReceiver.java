package com.velravik.player.video;

import com.velravik.sdk.cloud.cache.DownloadProgress;
import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.DataType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

class CloudVideoReceiver implements CloudRecordPlayback.RawLiveVideoReceiver {
    final ContentController contentController;

    CloudVideoReceiver(ContentController contentController) {
        this.contentController = contentController;
    }

    /**
     * End notifications are ignored here.
     */
    @Override
    public void onReceiveEnd(OnCloudRecordPlaybackStateListener listener) {

    }

    /**
     * type becomes the channel number and dataCode the data code. Progress and offset are read from
     * the shared DownloadProgress at receive time. The timestamp is cast to int, so 2147483648
     * becomes -2147483648. Frames are dropped while no CLOUD_VIDEO video callback is registered.
     */
    @Override
    public void onReceive(int type, int dataCode, long timestamp, boolean isKeyFrame, byte[] data) {
        AvData avData = new AvData();
        avData.setSpeedValue(DownloadProgress.getInstance().getProgress());
        avData.setFrameGap(DownloadProgress.getInstance().getOffset());
        avData.setCh_no(type);
        avData.setData(data);
        avData.setData_type(DataType.VIDEO_DATA);
        avData.setKey_frame(isKeyFrame ? 1 : 0);
        avData.setSize(data.length);
        avData.setTime_stamp((int) timestamp);
        avData.setData_code(DataCode.getDataCode(dataCode));
        OnVideoDataCallback videoDataCallback = DevicePlayHelper.getInstance().getVideoCallback(Category.CLOUD_VIDEO, contentController.device.getDeviceId());
        if (videoDataCallback != null) {
            videoDataCallback.onRecieve(contentController.device.getDeviceId(), MsgType.video_stream, avData);
        }

    }
}
