/*
 * Decodes a stream of video frames through the native Decoder on one worker thread, hands each
 * picture to an OnDecodedDataCallback, and can record decoded frames together with queued audio.
 * Distribution callbacks put frames into a bounded frameQueue; run() takes them, feeds the
 * decoder, and writes the output into yuvBuffer and a heap copy for the callback. start() must
 * come before frames are queued, since start() creates frameQueue. stop() ends run() with a marker
 * frame, after which run() frees all buffers and the decoder. decoderLock guards decoder swaps
 * between updateType and run, frameLock orders enqueueing against stop, and recordLock guards the
 * recording state shared with the audio path.
 */
package app.decode;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.DeviceLogReportCache;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.callback.DistributeCallback;
import com.velravik.video.callback.OnDecodedDataCallback;
import com.velravik.video.callback.OnRecordCmdCallback;
import com.velravik.video.jni.Decoder;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 全景解码
 */
public class PanoramaDecoder implements Runnable, DistributeCallback, OnRecordCmdCallback {

    /**
     * Frame queue capacity; with largeQueue set, start() makes it three times this, which is 12.
     */
    private static final int QUEUE_CAPACITY = 4;
    /**
     * Smallest size ensureBuffer allocates on first use: a first request for 50000 bytes still
     * gets 100000, and later requests up to that size reuse the buffer.
     */
    private static final int MIN_BUFFER_SIZE = 100000;
    /**
     * A type 1 frame is fed at most this many times; data that yields no picture by then is
     * skipped.
     */
    private static final int MAX_FEED_COUNT = 200;

    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.US);
    static final String TAG = PanoramaDecoder.class.getSimpleName();
    private static final ThreadFactory THREAD_FACTORY = new PanoramaThreadFactory();
    private Context context;
    private int channelId;
    /**
     * Starts at -1, so the first frame whose code differs from it makes updateType build a
     * decoder.
     */
    private int inType = -1;
    private int outType = 2;
    private volatile boolean started = false;
    /**
     * Last decoded size, -1 until a frame is decoded; onStartRecord passes these values to
     * startRecording as they are.
     */
    private int videoWidth = -1;
    private int videoHeight = -1;
    Decoder decoder;
    private OnDecodedDataCallback decodedCallback;
    private ExecutorService executor;
    private volatile boolean running;
    /**
     * nalInputBuffer, decodeOutputBuffer and yuvBuffer come from the decoder's allocator and go
     * back through freeDecodeBuffer; frameCopyBuffer and recordBuffer are plain heap buffers.
     */
    private ByteBuffer nalInputBuffer;
    private ByteBuffer decodeOutputBuffer;
    private ByteBuffer frameCopyBuffer;
    private ByteBuffer yuvBuffer;
    private ByteBuffer recordBuffer;
    private ArrayBlockingQueue<AvData> frameQueue;
    boolean largeQueue;
    /**
     * Read by the decode thread, the audio callback and the record thread; onStartRecord sets it
     * to true and onStopRecord sets it to false.
     */
    boolean recording = false;
    /**
     * Created for each recording with room for 50 frames and set to null when recording stops.
     */
    ArrayBlockingQueue<AvData> audioQueue;
    private int frameIndex = 0;
    private Thread recordThread = null;

    //录像相关变量
    private int sampleRate = 16000;
    private int channels = 1;
    private int bitsPerSample = 16;
    /**
     * Result of startRecording; only the value 1 lets decoded frames reach recordFrame, and
     * onStopRecord resets it to 0.
     */
    private int recordState = 0;
    private final Object frameLock = new Object();
    private final Object recordLock = new Object();
    private final Object decoderLock = new Object();
    private long lastCallbackTime = 0;


    public PanoramaDecoder(Context context, int channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Called from run()'s finally block, so it runs on the worker thread after the last frame.
     * Native buffers are rewound and returned before destroy(), the heap copy is dropped, and
     * frames still queued are discarded.
     */
    private void releaseBuffers() {
        if (nalInputBuffer != null) {
            nalInputBuffer.rewind();
            decoder.freeDecodeBuffer(nalInputBuffer);
            nalInputBuffer = null;
        }
        if (decodeOutputBuffer != null) {
            decodeOutputBuffer.rewind();
            decoder.freeDecodeBuffer(decodeOutputBuffer);
            decodeOutputBuffer = null;
        }
        if (yuvBuffer != null) {
            decoder.freeDecodeBuffer(yuvBuffer);
            yuvBuffer = null;
        }
        if (frameCopyBuffer != null) {
            frameCopyBuffer = null;
            System.gc();
        }
        if (decoder != null) {
            decoder.destroy();
        }

        if (frameQueue != null) {
            frameQueue.clear();
        }
        if (decodeOutputBuffer != null) {
            decodeOutputBuffer.clear();
            decodeOutputBuffer = null;
        }
    }

    /**
     * 记录视频线程
     */
    private void startRecordThread() {
        // Each recording gets a fresh thread running FrameDispatchLoop, which drains audioQueue
        // until recording turns false.
        recordThread = new Thread(new FrameDispatchLoop(this));
        recordThread.start();
    }

    /**
     * 启动
     */
    public void start() {
        started = true;
        // A shut-down executor rejects new tasks, so starting again after stop() needs a new one.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
        }
        // A new queue on each start drops frames and any marker left from the previous run.
        if (largeQueue) {
            frameQueue = new ArrayBlockingQueue<>(QUEUE_CAPACITY * 3);
        } else {
            frameQueue = new ArrayBlockingQueue<>(QUEUE_CAPACITY);
        }
        DeviceLogReportCache.getInstance().addPanoramaLog("drawPanorama启动线程池");
        // running must be true before the task starts, or run() would leave its loop at once.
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
            // shutdown() lets the running task finish; it ends after run() takes the marker, and
            // no new task is accepted afterwards.
            executor.shutdown();
        }
    }

    @Override
    public void onAudioDataReceive(String devId, MsgType msgType, AvData data) {
        // Audio is queued only while recording and while the decoder runs. The zero timeout makes
        // offer return at once, so a frame that arrives when 50 are already queued is dropped.
        synchronized (recordLock) {
            if (recording) {
                if (decoder == null) return;
                if (!decoder.isRunning()) return;
                try {
                    audioQueue.offer(data, 0, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 连续帧数据入队
     */
    @Override
    public void onDistributeAvData(String devId, AvData avData) {
        synchronized (frameLock) {
            if (avData != null) {
                // A frame without a data code is treated as H265.
                if (avData.getData_code() == null) {
                    avData.setData_code(DataCode.H265);
                }
                // A change of input or output type destroys and rebuilds the decoder under
                // decoderLock before the frame is queued.
                updateType(avData.getData_code().intVal(), outType);
                if (frameQueue != null) {
                    try {
                        // put blocks while the queue is full and keeps holding frameLock, so the
                        // producer waits until run() takes a frame.
                        frameQueue.put(avData);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onStartRecord(String fileName, int channel, int fileFlag) {
        // A second call while recording is already on does nothing.
        if (recording) {
            return;
        }
        // The audio queue is made even when the decoder isn't running; in that case no recorder or
        // record thread starts, but recording still becomes true.
        audioQueue = new ArrayBlockingQueue<>(50);
        if (decoder != null && decoder.isRunning()) {
            // Records at 25 frames per second, using the audio settings from configureAudio and
            // the last decoded video size.
            recordState = decoder.startRecording(fileName, 25, sampleRate, channels, bitsPerSample, videoWidth, videoHeight);
            // When a frame has already been decoded, it is written at once. Rewinding yuvBuffer
            // after the copy lets run() read it again from position 0.
            if (recordState == 1 && yuvBuffer != null) {
                recordBuffer = ensureBuffer(recordBuffer, yuvBuffer.capacity(), true);
                recordBuffer.put(yuvBuffer);
                yuvBuffer.rewind();
                decoder.recordFrame(recordBuffer.array());
            }
            startRecordThread();
        }
        recording = true;

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onStopRecord() {
        // recordLock makes this wait for any frame run() is recording and for any audio being
        // queued, so neither uses the recorder or audioQueue after they are released.
        synchronized (recordLock) {
            if (recording) {
                recording = false;
                audioQueue.clear();
                audioQueue = null;
                if (decoder != null && decoder.isRunning()) {
                    // The recorder is released only while the decoder is still running.
                    decoder.releaseRecorder();
                    recordThread = null;
                }
                if (recordBuffer != null) {
                    recordBuffer = null;
                }
                recordState = 0;
            }
        }
    }

    @Override
    public void release() {
        // This only stops decoding; run() frees the buffers and the decoder as it exits.
        stop();
    }


    /**
     * 循环解码
     */
    @Override
    public void run() {
        // Each iteration blocks until it takes one frame. The marker from stop() clears running,
        // so the loop ends after it, and the finally block frees buffers however the loop exits.
        try {
            while (isRunning()) {
                AvData avData = frameQueue.take();
                if (avData.isGentleInterrupt()) {
                    setRunning(false);
                } else if (avData != null) synchronized (decoderLock) {
                    // Frames that arrive before any decoder exists are skipped.
                    if (decoder == null) {
                        continue;
                    }
                    // A decoder that has stopped running is replaced by one built for the current
                    // types.
                    if (!decoder.isRunning()) {
                        releaseDecoder(decoder);
                        decoder = createDecoder(inType, outType);
                    }
                    System.currentTimeMillis();
                    // ensureBuffer rewinds a buffer that is large enough, so each frame's data is
                    // written from position 0.
                    nalInputBuffer = ensureBuffer(nalInputBuffer, avData.getSize(), false);
                    nalInputBuffer.put(avData.getData());
                    // For type 1 frames, the old decoder is destroyed before a new one is made.
                    // The same NAL data is then fed repeatedly until a frame is ready, up to
                    // MAX_FEED_COUNT times or until stop().
                    if (avData.getType() == 1) {
                        releaseDecoder(decoder);
                        DeviceLogReportCache.getInstance().addPanoramaLog("drawPanorama run   data.getType() == 1");
                        DeviceLogReportCache.getInstance().addPanoramaLog("drawPanorama run  每次创建新Decoder之前先销毁旧Decoder，否则会内存泄露，导致崩溃");
                        decoder = createDecoder(inType, outType);
                        int feeds = 0;
                        while (!decoder.isFrameReady() && !executor.isShutdown() && feeds++ < MAX_FEED_COUNT) {
                            decoder.consumeNalUnitsFromDirectBuffer(nalInputBuffer,
                                    avData.getSize(), avData.getTime_stamp(), avData.getKey_frame() == 1);
                        }
                    } else {
                        // Other frames are fed once; if isFrameReady then stays false, nothing is
                        // delivered for this frame.
                        decoder.consumeNalUnitsFromDirectBuffer(nalInputBuffer,
                                avData.getSize(), avData.getTime_stamp(), avData.getKey_frame() == 1);
                    }
                    if (decoder.isFrameReady()) {
                        int width = decoder.getWidth();
                        int height = decoder.getHeight();
                        // A size of -1 skips the frame.
                        if (width == -1 || height == -1) {
                            continue;
                        }
                        // Reallocates on the first frame or on any size change. frameIndex then
                        // restarts at 0 and the decoder is told the resolution changed. A byteSize
                        // of -1 skips the frame before the new size is stored.
                        if (decodeOutputBuffer == null || videoWidth != width || videoHeight != height) {
                            int byteSize = decoder.getOutputByteSize();
                            if (byteSize == -1) {
                                continue;
                            }
                            videoWidth = width;
                            videoHeight = height;
                            if (decodeOutputBuffer != null) {
                                Decoder.freeDecodeBuffer(decodeOutputBuffer);
                            }
                            decodeOutputBuffer = decoder.allocDecodeBuffer(byteSize);
                            frameIndex = 0;
                            decoder.changeResolution();
                        } else {
                            decodeOutputBuffer.rewind();
                        }
                        if (yuvBuffer == null || yuvBuffer.capacity() < videoWidth * videoHeight * 3 / 2) {
                            // Sized as YUV 4:2:0, for example 1920x1080 gives 1920*1080*3/2 =
                            // 3110400 bytes. It is allocated on the first decoded frame and grown for a larger size.
                            yuvBuffer = ensureBuffer(yuvBuffer, videoWidth * videoHeight * 3 / 2, false);
                        }
                        // A returned timestamp of -1 skips both recording and delivery for this
                        // frame.
                        long timeStamp = decoder.decodeFrameToDirectBuffer(decodeOutputBuffer, frameIndex, yuvBuffer, 0);
                        if (timeStamp == -1) {
                            continue;
                        }
                        // The lock keeps onStopRecord from releasing the recorder in the middle of
                        // a frame. put advances yuvBuffer's position, and the rewind restores it
                        // for the next frame.
                        synchronized (recordLock) {
                            if (recording) {
                                if (recordState == 1) {
                                    recordBuffer = ensureBuffer(recordBuffer, yuvBuffer.capacity(), true);
                                    recordBuffer.put(yuvBuffer);
                                    yuvBuffer.rewind();
                                    decoder.recordFrame(recordBuffer.array());
                                }
                            }
                        }
                        // The callback gets this heap copy rather than the native
                        // decodeOutputBuffer, which this class reuses and frees. The same copy
                        // buffer is rewound and overwritten on each frame, so a receiver that
                        // keeps it will see later frames.
                        frameCopyBuffer = ensureBuffer(frameCopyBuffer, decodeOutputBuffer.capacity(), true);
                        frameCopyBuffer.put(decodeOutputBuffer);

                        if (decodedCallback != null) {
                            decodedCallback.onDecodedData(
                                    channelId,
                                    avData.getTime_stamp(),
                                    inType, outType,
                                    frameCopyBuffer, videoWidth, videoHeight);
                            lastCallbackTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            releaseBuffers();
        }
    }

    /**
     * Only start() reads this, so it must be set before start() to get a 12-frame queue.
     */
    public void setLargeQueue(boolean largeQueue) {
        this.largeQueue = largeQueue;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Affects only recordings started afterwards, because onStartRecord reads these values.
     */
    public void configureAudio(int sampleRate, int channels, int bitsPerSample) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    /**
     * Builds a decoder for inType and sets its output format; every caller destroys the previous
     * decoder first.
     */
    public Decoder createDecoder(int inType, int outType) {
        Decoder decoder = new Decoder(context, inType);
        decoder.setFormat(outType);
        return decoder;
    }

    public boolean isRunning() {
        return running;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }


    public void updateType(int toInType, int toOutType) {
        // The unlocked check lets the unchanged case skip decoderLock. On a change, both types are
        // stored and the decoder is destroyed and rebuilt under the lock, so run() can't be
        // partway through a frame during the swap.
        if (this.inType != toInType || this.outType != toOutType) synchronized (decoderLock) {
            DeviceLogReportCache deviceLogReportCache = DeviceLogReportCache.getInstance();
            this.inType = toInType;
            this.outType = toOutType;
            if (decoder != null) {
                decoder.destroy();
                deviceLogReportCache.addPanoramaLog("drawPanorama compareAndSetType   mDecoder.destroy();");
            }
            deviceLogReportCache.addPanoramaLog("drawPanorama compareAndSetType  intoType：" + toInType + " outType : " + toOutType);
            decoder = createDecoder(this.inType, this.outType);
        }
    }


    public void releaseDecoder(Decoder decoder) {
        if (decoder != null) {
            decoder.destroy();
        }
    }

    public void setDecodedDataCallback(OnDecodedDataCallback decodedDataCallback) {
        this.decodedCallback = decodedDataCallback;
    }


    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Returns a buffer of at least capacity bytes, at position 0 and ready for put. A null buffer
     * gets max(capacity, MIN_BUFFER_SIZE), on the heap when isSdBuffer is set and from the decoder
     * otherwise. A buffer that is too small is replaced by one of exactly capacity, and a native
     * one is freed first. A buffer that is large enough is rewound and reused. For example, a
     * request for 50000 and then one for 3110400 gives 100000 bytes, then a new 3110400-byte
     * buffer.
     */
    private ByteBuffer ensureBuffer(ByteBuffer buffer, int capacity, boolean isSdBuffer) {
        if (buffer == null) {
            buffer = isSdBuffer ? ByteBuffer.allocate(capacity < MIN_BUFFER_SIZE ? MIN_BUFFER_SIZE : capacity) : decoder.allocDecodeBuffer(capacity < MIN_BUFFER_SIZE ? MIN_BUFFER_SIZE : capacity);
        } else if (buffer.capacity() < capacity) {
            if (isSdBuffer) {
                buffer = ByteBuffer.allocate(capacity);
            } else {
                if (decoder != null) {
                    Decoder.freeDecodeBuffer(buffer);
                }
                buffer = Decoder.allocDecodeBuffer(capacity);
            }
        } else {
            buffer.rewind();
        }
        return buffer;
    }

}
