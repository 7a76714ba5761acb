/*
 * Counts every incoming video frame and, when the callback map is non-empty, hands the packet to
 * the dispatcher's pump. On first use it creates a single-thread executor and the pump over the
 * shared eight-slot queue.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.MediaDataPacket;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;

import java.util.concurrent.Executors;

class VideoDataForwarder implements OnVideoDataCallback {
    final VideoDispatcher dispatcher;

    VideoDataForwarder(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onRecieve(String devId, MsgType type, AvData data) {
        // Starts the one-second reset timer on the first frame; frames are counted even when no
        // callbacks are registered.
        dispatcher.startFrameRateTimer();
        ++dispatcher.framesPerSecond;
        ++dispatcher.totalFrames;
        if (dispatcher.callbacks != null && !dispatcher.callbacks.isEmpty()) {
            if (dispatcher.executor == null)
                dispatcher.executor = Executors.newSingleThreadExecutor(VideoDispatcher.threadFactory);
            if (dispatcher.packetPump == null)
                dispatcher.packetPump = dispatcher.new PacketPump(dispatcher.executor, dispatcher.packetQueue);

            // start returns at once when the pump is already running, so calling it for every
            // packet is cheap.
            dispatcher.packetPump.start();

            try {
                // Blocks this receiving thread while the queue is full or the pump holds its lock
                // during dispatch.
                dispatcher.packetPump.enqueue(new MediaDataPacket(devId, type, data));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
