/*
 * Paces rendering of frames the decoder already holds. Each non-empty array taken from the queue
 * triggers one renderFrameToSurface call; the array's content is never passed to the decoder.
 * After each render it sleeps so that renders are about FRAME_INTERVAL_MS apart, except after the
 * first. stopRendering ends the loop by clearing the queue and posting an empty array that wakes
 * the blocking take. active is volatile so that isActive can be read from other threads.
 */
package app.video.render;

import android.util.Log;

import com.garviza.huawei.remote.mediacontrol.PlayManager;
import com.velravik.video.jni.Decoder;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;

class FrameRenderThread extends Thread {
    private static final String TAG = "FrameTransformThread";
    private static final int DECODE_TIMEOUT_MS = 15000;
    private static final int FRAME_INTERVAL_MS = 50;
    private final Decoder decoder;
    private final PlayManager playManager;
    private final String playerId;
    private final FFmpegRenderThread renderThread;
    private final LinkedBlockingDeque<byte[]> frameQueue = new LinkedBlockingDeque<>();
    private ByteBuffer buffer;
    private volatile boolean active;
    private boolean running;

    public FrameRenderThread(PlayManager playManager, FFmpegRenderThread renderThread
            , Decoder decoder, String playerId) {
        this.decoder = decoder;
        this.playManager = playManager;
        this.playerId = playerId;
        this.renderThread = renderThread;
    }


    public void enqueue(byte[] sample) {
        frameQueue.add(sample);
    }

    /**
     * Both flags are cleared first. Then the sentinel goes into an emptied queue, so run sees it
     * on its next take instead of earlier frames.
     */
    public void stopRendering(){
        running=false;
        active=false;
        frameQueue.clear();
        frameQueue.add(new byte[0]);// 标记结束采样
    }

    @Override
    public void run() {
        super.run();

        running = true;
        active = true;
        long lastRenderTime = 0;
        while (running) {
            byte[] surfaceFrame;
            try {
                surfaceFrame = frameQueue.take();
            } catch (InterruptedException e) {
                break;
            }
            // An empty array is the stop sentinel. Interruption of take also ends the loop.
            if (surfaceFrame == null||surfaceFrame.length==0) {
                break;
            }

            long startDecode = System.currentTimeMillis();
            decoder.renderFrameToSurface();

            long endDecode = System.currentTimeMillis();
            long intervalTime = endDecode - startDecode;
            // Example: a 12 ms render gives a 38 ms sleep. A render of 50 ms or more gives no
            // sleep, and neither does the first render, while lastRenderTime is 0.
            long sleepTime = FRAME_INTERVAL_MS - intervalTime;
            if (sleepTime > 0 && lastRenderTime != 0) {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            }
            lastRenderTime = endDecode;

        }
        Log.d(TAG, "done");
        frameQueue.clear();
        active = false;
    }


    /**
     * Order: destroy the decoder, stop this loop, quit the FFmpeg thread, then request a retry
     * from PlayManager.
     */
    private void onSendPacketError(int errCode) {
        decoder.destroy();
        Log.i(TAG, "onSendPacketError errCode=" + errCode);
        stopRendering();
        renderThread.quit();
        playManager.onPlayErrorAndRetry(playerId, errCode);
    }

    public boolean isActive() {
        return active;
    }


}
