/*
 * Passes auto-start queries and notifications to the dispatcher's current callback. It reads that
 * callback on every call, so a setCallback or removeCallback takes effect at once.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.AutoStartInfoBean;
import com.velravik.sdk.device.callback.OnVideoAutoStartCallback;

class VideoAutoStartForwarder implements OnVideoAutoStartCallback {
    final VideoAutoStartDispatcher owner;

    VideoAutoStartForwarder(VideoAutoStartDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public AutoStartInfoBean getShouldAutoStartVideo(String devId, String channelId) {
        if (owner.callback != null) {
            return owner.callback.getShouldAutoStartVideo(devId, channelId);
        }
        // Without a callback, the answer is a new bean that marks no auto-start video.
        AutoStartInfoBean result = new AutoStartInfoBean();
        result.hasAutoStartVideo = false;
        return result;
    }

    @Override
    public void onVideoAutoStart(String devId, String channelId) {
        // Without a callback, the notification is dropped.
        if (owner.callback != null) {
            owner.callback.onVideoAutoStart(devId, channelId);
        }
    }
}
