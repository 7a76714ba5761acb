/*
 * Takes audio packets from the callback and queues them on the audio dispatcher, starting its
 * decode loop on the shared executor when the first packet arrives.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.MediaDataPacket;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.MsgType;

import java.util.concurrent.ExecutorService;

class AudioDataForwarder implements OnAudioDataCallback {
    final AudioDispatcher dispatcher;
    final ExecutorService service;

    AudioDataForwarder(AudioDispatcher dispatcher, ExecutorService executor) {
        this.dispatcher = dispatcher;
        this.service = executor;
    }

    @Override
    public void onRecieve(String devId, MsgType type, AvData data) {
        // The decode loop is created and started only when none exists, so later packets reuse the
        // same loop.
        if (dispatcher.decodeLoop == null) {
            dispatcher.decodeLoop =  dispatcher.new DecodeLoop(service);
            dispatcher.decodeLoop.start();
        }
        if (!dispatcher.queue.isInitialized()) {
            // The queue is initialised once, from the data code and size of the first packet;
            // later packets do not reconfigure it.
            dispatcher.queue.init(data.getData_code(), data.getSize());
        }
        dispatcher.queue.addPacket(new MediaDataPacket(devId, type, data));
    }
}
