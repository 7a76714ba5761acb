/*
 * Receives audio the recorder passes back for live video. It forwards each non-null packet to the
 * RawDataProcessor's audio callback, then to the record callback of the running
 * DistributeController for its channel. channelId and msgType come from the packet that installed
 * this listener and are reused for every later packet.
 */
package com.velravik.video.controller;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.callback.OnRecordCmdCallback;

class RecordAudioDispatcher implements AudioDataController.AudioDataListener {

    final AudioDataProcessor owner;
    final String channelId;
    final MsgType msgType;


    RecordAudioDispatcher(AudioDataProcessor e, String channelId, MsgType msgType) {
        this.owner = e;
        this.channelId = channelId;
        this.msgType = msgType;
    }

    @Override
    public void onAudioData(AvData data) {
        if (data == null) {
            return;
        }
        if (owner.owner.audioCallback != null) {
            owner.owner.audioCallback.onRecieve(channelId, msgType, data);
        }
        if (owner.owner.sessions == null) {
            return;
        }
        DistributeController controller;
        // A single-channel owner routes to channels[0]; otherwise the packet's channel number
        // picks the session.
        if (owner.owner.isSingleChannel()) {
            controller = owner.owner.sessions.get(owner.owner.channels[0]);
        } else {
            controller = owner.owner.sessions.get(data.getCh_no());
        }
        if (controller == null) {
            return;
        }
        if (!controller.isRunning()) {
            return;
        }
        OnRecordCmdCallback callback = controller.getListener();
        if (callback != null) {
            callback.onAudioDataReceive(channelId, msgType, data);
        }

    }
}
