/*
 * Buffers audio and video packets in a bounded queue and hands them to a DistributeCallback on one
 * worker thread. The producer calls enqueue, which creates the queue on first use and, unless
 * noDrop is set, drops frames when the queue is full until a key frame can be accepted. start
 * submits run to a single-thread executor. run polls the queue, honours pause and resume through
 * pauseLock, and holds delivery in key frame mode until bufferThreshold frames are queued. It also
 * paces delivery by wall-clock time for multi-channel SD playback and fast playback. stop ends the
 * loop, releases and detaches the callback, and clears the queue and the frame-rate estimator.
 */
package com.velravik.video.controller;

import android.os.SystemClock;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.video.callback.DistributeCallback;
import com.velravik.video.callback.OnRecordCmdCallback;
import com.velravik.video.constant.Category;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Audio And Video
 */
public class DistributeController implements Runnable{
    private static final String LOG_TAG = "DistributeController";

    private int channel;
    private BlockingQueue<AvData> dataQueue;
    private volatile boolean running;
    private ExecutorService executor;
    /**
     * Returned by updateLevel; when true, run paces delivery from timestamps or per-frame gaps.
     */
    private boolean fastPlayback = false;//闲置快进
    private boolean keyFrameMode = false;
    /**
     * Set through setSampleRate. In key frame mode, run waits until this many frames are queued
     * before delivering.
     */
    private int bufferThreshold = 0;
    private int queueSize = 20;//队列大小
    private FrameRateEstimator frameRate;

    // pacing state: timestamp of the last frame and the wall clock time it was handled
    private long lastFrameTimestamp = 0;
    /**
     * A value of 0 means no reference frame yet, so the next frame only sets the reference and is
     * not delayed.
     */
    private long lastWallClock = 0;
    private Object pauseLock = new Object();
    private final Object callbackLock = new Object();

    /**
     * Set when enqueue finds the queue full. While set, non-key frames are dropped. A key frame
     * clears it only when fewer than 2 frames are queued.
     */
    private boolean pendingKeyFrame = false;//关键帧
    private boolean noDrop = false;
    private volatile boolean paused = false;

    private DistributeCallback distributeCallback;//回调

    /**
     * 摄像头ID
     */
    private String deviceId;
    private final Category category;
    private final ControllerRegistry channels;
    private boolean firstData = true;

    private OnRecordCmdCallback recordCallback;
    private boolean waitingForBuffer = false;
    private long lastCallbackTime = 0;
    private long frameCount = 0;

    public DistributeController(String deviceId, int channel, Category category) {
        this.deviceId = deviceId;
        this.channel = channel;
        this.category = category;
        // The estimator keeps up to 50 timestamps, fed by enqueue for each accepted frame.
        frameRate = new FrameRateEstimator(channel, 50, 15);
        channels = ControllerRegistry.getInstance(deviceId);
    }

    private boolean isMultiChannelSdcard() {

        // True only for SD card playback when the device registry level is above 1; this selects
        // fixed 50 ms spacing in run.
        return Category.SDCARD_VIDEO == category && channels.getLevel() > 1;
    }

    public void setDistributeCallback(DistributeCallback distributeCallback) {
        this.distributeCallback = distributeCallback;
    }

    public OnRecordCmdCallback getListener() {
        return this.recordCallback;
    }

    public void setFastPlayback(boolean fastPlayback) {
        this.fastPlayback = fastPlayback;
    }

    public void setNoDrop(boolean noDrop) {
        this.noDrop = noDrop;
    }

    public boolean updateLevel() {
        return this.fastPlayback;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isKeyFrameMode() {
        return this.keyFrameMode;
    }

    public void pause() {
        // The worker checks the flag before each poll, so a poll already waiting still delivers
        // the frame it gets.
        paused = true;
    }

    public void resume() {
        paused = false;
        // Clearing the references makes the first frame after resume a new baseline, so time spent
        // paused is never slept off.
        lastFrameTimestamp = 0;
        lastWallClock = 0;
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }

    /**
     * Setting waitingForBuffer means key frame mode holds delivery until the queue reaches the
     * buffer threshold. The single-thread executor is created when missing or shut down by stop,
     * and the task is submitted only if not already running.
     */
    public void start() {
        waitingForBuffer = true;
        // While running, a call only re-arms waitingForBuffer.
        if (!isRunning()) {
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(1, THREAD_FACTORY);
            }
            setRunning(true);
            executor.execute(this);
        }
    }


    private static final ThreadFactory THREAD_FACTORY = new DistributeThreadFactory();

    public void stop() {
        if (isRunning()) {
            // Resuming first wakes a worker blocked on pauseLock so that it can see running turn
            // false and leave the loop.
            resume();
            setRunning(false);
            if (executor != null) {
                executor.shutdown();
            }
        }
        // The release and clearing happen under the same lock that run uses for delivery, so no
        // frame reaches a callback after it is released.
        synchronized (callbackLock) {
            if (distributeCallback != null) {
                distributeCallback.release();
            }
            distributeCallback = null;
        }
        if (dataQueue != null) {
            dataQueue.clear();
        }
        if (frameRate != null) {
            frameRate.reset();
        }
    }

    @Override
    public void run() {
        while (isRunning()) {
            // Until the first enqueue creates the queue, the loop retries at once without
            // blocking.
            if (this.dataQueue == null) {
                continue;
            }
            if (this.isKeyFrameMode()) {
                // Example with a threshold of 5: while waitingForBuffer is set and fewer than 5
                // frames are queued, nothing is delivered. At 5, the flag clears and delivery
                // continues until the queue empties, when the check further down sets it again.
                if (this.dataQueue.size() < this.getBufferThreshold() && this.waitingForBuffer) {
                    continue;
                } else if (this.dataQueue.size() >= this.getBufferThreshold()) {
                    this.waitingForBuffer = false;
                }
            }
            synchronized (pauseLock) {
                while (paused) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }

            try {
                // The 300 ms timeout lets the loop recheck running, pause and buffering even when
                // no data arrives.
                AvData data = dataQueue.poll(300, TimeUnit.MILLISECONDS);
                if (data != null) {
                    normalizeDataCode(data);
                    // Keeps deliveries at least 50 ms apart while timestamps do not go backwards;
                    // if 20 ms have passed since the last frame, it sleeps 30 ms.
                    if (isMultiChannelSdcard()) {
                        long timeToSleep;
                        if (lastWallClock == 0) {
                            lastFrameTimestamp = data.getTime_stamp();
                            lastWallClock = System.currentTimeMillis();
                        } else {
                            long currentSystemTime = System.currentTimeMillis();
                            if (data.getTime_stamp() >= lastFrameTimestamp) {
                                if (currentSystemTime - lastWallClock < 50) {
                                    timeToSleep = 50 - (currentSystemTime - lastWallClock);
                                    SystemClock.sleep(timeToSleep >= 0 ? timeToSleep : 0);
                                }
                            }

                            lastFrameTimestamp = data.getTime_stamp();
                            lastWallClock = System.currentTimeMillis();
                            frameCount++;
                        }
                    } else if (updateLevel()) {
                        long timeToSleep;
                        // At speed 1, the worker sleeps for the part of the timestamp gap that has
                        // not yet passed in wall time. Gaps above 2000 ms or backwards timestamps
                        // skip the sleep but still reset the reference. Example: frames 40 ms
                        // apart with 15 ms elapsed sleep 25 ms, or 24 ms when frameCount is even.
                        if (data.getSpeedValue() == 1) {
                            if (lastWallClock == 0) {
                                lastFrameTimestamp = data.getTime_stamp();
                                lastWallClock = System.currentTimeMillis();
                            } else {
                                long currentSystemTime = System.currentTimeMillis();
                                if (data.getTime_stamp() >= lastFrameTimestamp) {
                                    long timestampDiff = data.getTime_stamp() - lastFrameTimestamp;
                                    long systemTimeDiff = currentSystemTime - lastWallClock;
                                    if (systemTimeDiff < timestampDiff && timestampDiff <= 2000) {
                                        timeToSleep = timestampDiff - systemTimeDiff;
                                        long adjustment;
                                        if (frameCount % 2 == 0) {
                                            adjustment = 1;
                                        } else {
                                            adjustment = 0;
                                        }
                                        SystemClock.sleep((timeToSleep -= adjustment) >= 0 ? timeToSleep : 0);
                                    }
                                }

                                lastFrameTimestamp = data.getTime_stamp();
                                lastWallClock = System.currentTimeMillis();
                                frameCount++;
                            }
                        } else if (data.getFrameGap() != -1) {
                            SystemClock.sleep(data.getFrameGap() >= 0 ? data.getFrameGap() : 0);
                        }
                    }

                    synchronized (callbackLock) {
                        if (distributeCallback != null) {
                            distributeCallback.onDistributeAvData(deviceId, data);
                            lastCallbackTime = System.currentTimeMillis();
                        }
                    }
                }
                // Once the queue is drained in key frame mode, delivery again waits for
                // bufferThreshold frames.
                if (this.isKeyFrameMode() && dataQueue.size() <= 0) {
                    this.waitingForBuffer = true;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Reached after stop clears running; leftover frames and rate samples are discarded.
        if (dataQueue != null) {
            dataQueue.clear();
        }
        if (frameRate != null) {
            frameRate.reset();
        }
    }

    public void setRecordCallback(OnRecordCmdCallback callback) {
        this.recordCallback = callback;
    }

    /**
     * Only takes effect before the first enqueue call, because the queue capacity is fixed when
     * the queue is created.
     */
    public void setQueueSize(int size) {
        this.queueSize = size;
    }

    /**
     * The queue is created on first call with the current queueSize. With noDrop set or speed
     * above 1, put blocks the producer while the queue is full. Otherwise a frame that finds the
     * queue full is itself dropped and sets skipping mode. In skipping mode, computeDelay tags key
     * frames, and only a key frame arriving with fewer than 2 frames queued is stored, which ends
     * skipping.
     */
    public void enqueue(AvData data) {
        if (dataQueue == null) {
            dataQueue = new ArrayBlockingQueue<>(queueSize);
        }
        try {
            if (firstData) {
                firstData = false;
            }
            if (data == null) {
                return;
            }
            if (!noDrop && (data.getSpeedValue() <= 1)) {
                if (this.dataQueue.size() == queueSize) {
                    setBuffering(true);
                } else if (isSkippingToKeyFrame()) {
                    computeDelay(data);
                    if (data.getKey_frame() == 1 && dataQueue.size() < 2) {
                        dataQueue.put(data);
                        setBuffering(false);
                        frameRate.addTimestamp(data.getTime_stamp());
                    }
                } else {
                    dataQueue.put(data);
                    frameRate.addTimestamp(data.getTime_stamp());
                }
            } else {
                dataQueue.put(data);
                frameRate.addTimestamp(data.getTime_stamp());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public boolean isSkippingToKeyFrame() {
        return this.pendingKeyFrame;
    }


    public void setKeyFrameMode(boolean mode) {
        keyFrameMode = mode;
    }

    public void setBuffering(boolean keyFrame) {
        this.pendingKeyFrame = keyFrame;
    }


    public void setRunning(boolean isRunning) {
        this.running = isRunning;
    }

    public void setSampleRate(int sampleRate) {
        // The value is stored as the key-frame-mode buffer threshold, not used as an audio rate.
        this.bufferThreshold = sampleRate;
    }

    // marks the frame as a key frame based on its NAL unit type
    public AvData computeDelay(AvData data) {
        if (data.getData_code() == DataCode.H264) {
            if ((data.getData()[4] & 0x1f) != 1) {
                data.setKey_frame(1);
            }
        } else if (data.getData_code() == DataCode.H265) {
            if(data.getKey_frame() == 1){
                return data;
            }
            if (((data.getData()[4] & 0x7e) >> 1) == 32) {
                data.setKey_frame(1);
            }
        }
        return data;
    }

    public int getBufferThreshold() {
        return this.bufferThreshold;
    }

    public AvData normalizeDataCode(AvData data) {
        // HiSilicon H.265 is relabelled as plain H265 before delivery, so callbacks see one code
        // for both.
        if (data.getData_code() == DataCode.H265_HISILICON) {
            data.setData_code(DataCode.H265);
        }
        return data;
    }

    public int currentFrameRate() {

        // Returns 15 only when no estimator exists; otherwise it recomputes from the stored
        // timestamps.
        if (frameRate != null) {
            return frameRate.updateFrameRate();
        }
        return 15;
    }
}
