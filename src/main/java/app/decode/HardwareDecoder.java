/*
 * Decodes HEVC video with the platform MediaCodec on one worker thread and passes each output
 * buffer to an OnDecodedDataCallback. configureCodec() must run first, because start() does
 * nothing while the codec is null; start() then makes the frame queue and submits run(). Frames
 * arrive through onDistributeAvData into a bounded queue. stop() ends run() by placing a marker
 * frame, after which run() stops and releases the codec. frameLock orders enqueueing against
 * stop().
 */
package app.decode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.video.callback.DistributeCallback;
import com.velravik.video.callback.OnDecodedDataCallback;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HardwareDecoder implements Runnable, DistributeCallback {
    /**
     * Frame queue capacity; with largeQueue set, start() makes it three times this, which is 12.
     */
    private static final int QUEUE_CAPACITY = 4;
    /**
     * HwDecoderThreadFactory also reads this to name the worker threads.
     */
    static final String TAG = PanoramaDecoder.class.getSimpleName();
    private static final ThreadFactory THREAD_FACTORY = new HwDecoderThreadFactory();
    private MediaCodec codec;
    private ExecutorService executor;
    private ArrayBlockingQueue<AvData> frameQueue;
    private OnDecodedDataCallback decodedCallback;
    private volatile boolean started = false;
    private volatile boolean running;
    /**
     * Only start() reads this, so it must be set before start() to take effect.
     */
    boolean largeQueue;
    private final Object frameLock = new Object();
    private int channelId;
    private Context context;

    @SuppressLint("NewApi")
    public void configureCodec() {
        try {
            // No output surface is passed to configure, so decoded pictures come back in
            // ByteBuffers that run() reads.
            codec = MediaCodec.createDecoderByType("video/hevc");
            // The format asks for 1920x1080 at a 2.5 Mbit/s bit rate and 20 frames per second,
            // with planar YUV 4:2:0 output.
            MediaFormat format = MediaFormat.createVideoFormat("video/hevc", 1920, 1080);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 2500000);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            codec.configure(format, null, null, 0);
            codec.start();
        } catch (IOException e) {
            // If the codec can't be created, codec stays null and start() returns early.
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 启动
     */
    public void start() {
        // Without configureCodec() there is no codec, so no queue or worker is set up.
        if (codec == null) return;
        started = true;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
        }
        // A new queue is made on each start, which drops frames and any marker left from a
        // previous run.
        if (largeQueue) {
            frameQueue = new ArrayBlockingQueue<>(QUEUE_CAPACITY * 3);
        } else {
            frameQueue = new ArrayBlockingQueue<>(QUEUE_CAPACITY);
        }

        setRunning(true);
        executor.execute(this);
    }

    /**
     * 停止
     */
    public void stop() {
        // Holding frameLock keeps onDistributeAvData from refilling the queue between clear and
        // put, so the marker finds room and put doesn't block.
        synchronized (frameLock) {
            if (frameQueue != null) {
                frameQueue.clear();
            }
            try {
                AvData gentleInterruptFrame = new AvData();
                gentleInterruptFrame.setGentleInterrupt();
                if (frameQueue != null) {
                    frameQueue.put(gentleInterruptFrame);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (executor != null) {
            // shutdown() lets the running task finish; it ends once run() takes the marker, and no
            // new task is accepted afterwards.
            executor.shutdown();
        }
    }

    /**
     * 连续帧数据入队
     */
    @Override
    public void onDistributeAvData(String devId, AvData avData) {
        // put blocks while the queue is full, which holds back the distributing thread; before
        // start() the queue is null and frames are dropped.
        synchronized (frameLock) {
            if (frameQueue != null) {
                try {
                    frameQueue.put(avData);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 循环解码
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void run() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (isRunning()) {
            try {
                // take() blocks until a frame arrives; the marker from stop() clears running, so
                // the loop exits after it.
                AvData avData = frameQueue.take();
                if (avData.isGentleInterrupt()) {
                    setRunning(false);
                } else if (avData != null) {
                    // Get input buffer index
                    int inputBufferIndex = codec.dequeueInputBuffer(0);
                    // The input request uses a timeout of 0 and returns at once; when no input
                    // buffer is free the index is negative and this frame is dropped.
                    if (inputBufferIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferIndex);
                        if (inputBuffer == null) continue;
                        inputBuffer.clear();
                        inputBuffer.put(avData.getData(), 0, avData.getSize());
                        // The presentation time is the wall clock in milliseconds at queueing, not
                        // the frame's own time stamp.
                        codec.queueInputBuffer(inputBufferIndex, 0,
                                avData.getSize(), System.currentTimeMillis(), 0);

                        // Output is polled once without waiting, so at most one picture is taken
                        // per input frame; a negative result, such as no output yet, is ignored
                        // and that output is left for a later poll.
                        int outputBufferIndex = codec.dequeueOutputBuffer(info, 0);

                        if (outputBufferIndex >= 0) {
                            int byteSize = info.size;
                            ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufferIndex);
                            if (decodedCallback != null) {
                                // The callback gets the codec's own buffer, the frame's time
                                // stamp, the H265 code as input type, output type 2 and a fixed
                                // 640x480 size. It must finish with the buffer before returning,
                                // because releaseOutputBuffer hands the buffer back to the codec.
                                decodedCallback.onDecodedData(
                                        channelId,
                                        avData.getTime_stamp(),
                                        DataCode.H265.intVal(), 2,
                                        outputBuffer, 640, 480);
                            }
                            // false releases the buffer without rendering, since no surface was
                            // configured.
                            codec.releaseOutputBuffer(outputBufferIndex, false);
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Reached after the marker; setting codec to null makes start() do nothing until
        // configureCodec() builds a new codec.
        codec.stop();
        codec.release();
        codec = null;
    }

    public void setDecodedDataCallback(OnDecodedDataCallback decodedDataCallback) {
        this.decodedCallback = decodedDataCallback;
    }


    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void release() {

    }
}
