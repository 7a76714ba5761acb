/*
 * Reassembles raw PCM bytes from device audio callbacks into fixed 160-byte frames and queues each
 * frame, as little-endian 16-bit samples, in the shared BufferPool. Each callback's bytes go
 * through writeFrames, which first completes any partial frame left from the previous callback,
 * then converts whole frames, then keeps the tail for the next call. pendingBuffer and
 * pendingLength carry that partial frame between calls, so callbacks must arrive in stream order
 * on one thread.
 */
package com.velravik.player.video;

import app.audio.AudioControlManager;
import app.audio.BufferPool;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.MsgType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Audio callback that turns each received byte array into pooled sample frames; frames are dropped
 * whenever the pool gives no free array.
 */
class AudioDataReceiver implements OnAudioDataCallback {

    // bytes per audio frame
    private static final int PACKET_SIZE = 160;

    // buffer to hold audio data this callback receives
    BufferPool<short[]> audioBuffer;

    // audio data of the latest callback
    byte[] data;
    /**
     * Scratch copy of one whole frame taken from the incoming data before conversion.
     */
    byte[] pcmBuffer;
    /**
     * Partial frame carried across callbacks; only its first pendingLength bytes are valid.
     */
    byte[] pendingBuffer;
    /**
     * Valid bytes in pendingBuffer, kept between 0 and 159 once a call returns.
     */
    int pendingLength;
    int frameIndex;
    /**
     * Views over the same arrays, so converting reads whatever was just copied in; get fills the
     * whole samples array, so pooled arrays must hold at most 80 shorts or
     * BufferUnderflowException is thrown.
     */
    ByteBuffer pcmView;
    ByteBuffer pendingView;

    final AudioController audioController;

    AudioDataReceiver(AudioController audioController) {
        this.audioController = audioController;
        // The pool comes from the AudioControlManager singleton, so this receiver shares its queue
        // with whatever drains it.
        audioBuffer = AudioControlManager.getInstance().getBufferPool();
        pcmBuffer = new byte[PACKET_SIZE];
        pendingBuffer = new byte[PACKET_SIZE];
        pendingLength = 0;
        frameIndex = 0;
        pcmView = ByteBuffer.wrap(pcmBuffer);
        pendingView = ByteBuffer.wrap(pendingBuffer);
    }

    @Override
    public void onRecieve(String deviceId, MsgType msgType, AvData avData) {
        // Callbacks with null data are skipped and leave any pending bytes untouched.
        data = avData.getData();
        if (data != null) {
            writeFrames(data, 0);
        }
    }

    // Splits the PCM bytes into frames, converts each to little-endian shorts
    // in a free buffer and queues it as filled; leftover bytes stay pending.
    private void writeFrames(byte[] data, int offset) {
        int allFrames = (data.length - offset) / PACKET_SIZE;
        int mod = (data.length - offset) % PACKET_SIZE;
        if (mod == 0) {
            if (pendingLength > 0) { // And we have pending bytes
                // Take only what the pending frame lacks, capped by the bytes left; e.g. 60
                // pending with 320 new gives length 100.
                int length = PACKET_SIZE - pendingLength;
                if (length > data.length - offset) {
                    length = data.length - offset;
                }
                System.arraycopy(data, offset, pendingBuffer, pendingLength, length);
                // Too few bytes to finish the frame: store them and wait for the next callback.
                if (pendingLength + length < PACKET_SIZE) {
                    pendingLength += length;
                    return;
                }
                // A null from pollFree loses this frame's samples, but pendingLength is still
                // reset below.
                short[] samples = audioBuffer.pollFree(150L);
                if (samples != null) {
                    pendingView.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                    audioBuffer.enqueueFilled(samples);
                }
                pendingLength = (pendingLength + length) % PACKET_SIZE;
                // Recursing on the rest re-runs the split; in the example, 220 bytes remain,
                // giving one frame and 60 new pending bytes.
                writeFrames(data, offset + length);
            } else {
                for (int i = 0; i < allFrames; i++) {
                    short[] samples = audioBuffer.pollFree(150L);
                    if (samples != null) {
                        System.arraycopy(data, offset + i * PACKET_SIZE, pcmBuffer, 0, PACKET_SIZE);
                        pcmView.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                        audioBuffer.enqueueFilled(samples);
                    }
                }
            }
        } else {
            // Both branches with pending bytes run the same steps; mod only matters once nothing
            // is pending.
            if (pendingLength > 0) { // And we have pending bytes
                int length = PACKET_SIZE - pendingLength;
                if (length > data.length - offset) {
                    length = data.length - offset;
                }
                System.arraycopy(data, offset, pendingBuffer, pendingLength, length);
                if (pendingLength + length < PACKET_SIZE) {
                    pendingLength += length;
                    return;
                }
                short[] samples = audioBuffer.pollFree(150L);
                if (samples != null) {
                    pendingView.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                    audioBuffer.enqueueFilled(samples);
                }
                pendingLength = (pendingLength + length) % PACKET_SIZE;
                writeFrames(data, offset + length);
            } else {
                for (int i = 0; i < allFrames; i++) {
                    short[] samples = audioBuffer.pollFree(150L);
                    if (samples != null) {
                        System.arraycopy(data, offset + i * PACKET_SIZE, pcmBuffer, 0, PACKET_SIZE);
                        pcmView.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                        audioBuffer.enqueueFilled(samples);
                    }
                }
                // Keeps the tail shorter than a frame, written from index 0 because pendingLength
                // is 0 in this branch.
                System.arraycopy(data, offset + allFrames * PACKET_SIZE, pendingBuffer, pendingLength, mod);
                pendingLength = mod;
            }
        }
    }
}
