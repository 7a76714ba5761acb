/*
 * Routes audio packets for the owner's deviceId. For live video, each packet goes to the owner's
 * recorder, and the recorder's output comes back through a RecordAudioDispatcher listener. For
 * other categories, the packet goes straight to the owner's audio callback and then to the record
 * callback of the running DistributeController for its channel.
 */
package com.velravik.video.controller;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.callback.OnRecordCmdCallback;
import com.velravik.video.constant.Category;

class AudioDataProcessor implements OnAudioDataCallback {
    final RawDataProcessor owner;

    AudioDataProcessor(RawDataProcessor e) {
        this.owner = e;
    }

    @Override
    public void onRecieve(String cid, MsgType msgType, AvData data) {
        if (data == null) {
            Log.save("RawDataProcessor", "onReceive, data == null");
            return;
        }
        if (!cid.equals(owner.deviceId)) {
            return;
        }
        if (owner.category == Category.LIVE_VIDEO) {
            if (owner.recorder == null) {
                return;
            }
            if (owner.recorder.getListener() == null) {
                // The listener is installed only once, carrying the cid and msgType of the packet
                // that first found it missing.
                owner.recorder.setListener(new RecordAudioDispatcher(AudioDataProcessor.this, cid, msgType));
            }
            owner.recorder.enqueue(data);
        } else {

            if(owner.category == Category.SDCARD_VIDEO) {
                // For SD card playback, when the registry level is above 1, audio is dropped
                // before any callback sees it.
                if (owner.registry.getLevel() > 1) {
                    return;
                }
            }
            if (owner.audioCallback != null) {
                owner.audioCallback.onRecieve(cid, msgType, data);
            }
            if (owner.sessions == null) {
                return;
            }
            DistributeController controller;
            // A single-channel owner always routes to channels[0], whatever channel number the
            // packet carries.
            if (owner.isSingleChannel()) {
                controller = owner.sessions.get(owner.channels[0]);
            } else {
                controller = owner.sessions.get(data.getCh_no());
            }
            if (controller == null) {
                return;
            }
            if (!controller.isRunning()) {
                return;
            }
            OnRecordCmdCallback callback = controller.getListener();
            if (callback != null) {
                callback.onAudioDataReceive(cid, msgType, data);
            }
        }
    }
}
