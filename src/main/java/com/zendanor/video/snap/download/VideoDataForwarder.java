/*
 * Registered with the SDK's video dispatcher for one device's LOCAL_SNAP stream. It drops every
 * frame that is not a key frame and passes key frames to the manager, which forwards them to its
 * current task.
 */
package com.zendanor.video.snap.download;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;

class VideoDataForwarder implements OnVideoDataCallback {
    final DeviceSnapManager manager;

    VideoDataForwarder(DeviceSnapManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRecieve(String ddid, MsgType msgType, AvData avData) {
        if (avData.getKey_frame() != 1) {
            return;
        }
        manager.dispatch(ddid, msgType, avData);
    }
}
