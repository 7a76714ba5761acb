/*
 * Buffers audio packets in a bounded queue and hands them one at a time to a listener on a single
 * background thread. enqueue is the producer side. With buffering off it blocks while the queue is
 * full. With buffering on it drops packets according to how full the queue is, so latency stays
 * bounded. The dispatch task polls the queue, waits out underruns until two packets are queued,
 * and when buffering sleeps about each packet's play time before calling the listener. start runs
 * the task on the executor and stop shuts that executor down.
 */
package com.velravik.video.controller;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 音频数据控制
 */
public class AudioDataController {
    private BlockingQueue<AvData> queue;
    private ExecutorService executor;
    private long lastStartTime = 0;
    private long lastPushTime = 0;
    private boolean paused = false;
    private AudioDispatchTask dispatchTask;
    private int level = 0;
    private static final int LEVEL_NORMAL = 0;
    private static final int LEVEL_MEDIUM = 1;
    private static final int LEVEL_HIGH = 2;
    private int dropCounter = 0;
    private int bitsPerSample = 16;
    private float sampleRate = 16000;
    private static final int SAMPLE_RATE = 16000;
    /**
     * Bound of the queue, 20. The two watermarks below split queue sizes into the three drop
     * levels.
     */
    private static int queueCapacity = 20;
    private static final int lowWatermark = 10;
    private static final int highWatermark = 15;
    private boolean buffering;
    private AudioDataListener listener;
    static final String THREAD_NAME = "b";
    private static final ThreadFactory threadFactory = new AudioThreadFactory();
    /**
     * Set by the producer when it finds the queue empty, and cleared by the dispatch thread once
     * two packets are queued. It is volatile because both threads read and write it.
     */
    volatile boolean underrun;

    /**
     * Maps queue size to a drop level: up to 10 is normal, 11 to 15 is medium and 16 to 20 is
     * high. Resetting dropCounter on a change restarts the every-second or every-third drop
     * pattern for the new level.
     */
    private void updateLevel() {
        int lastLevel = this.level;
        int size = queue.size();
        if (size <= lowWatermark) {
            level = LEVEL_NORMAL;
        } else if (size <= highWatermark) {
            level = LEVEL_MEDIUM;
        } else if (size <= queueCapacity) {
            level = LEVEL_HIGH;
        } else {
            level = LEVEL_NORMAL;
        }
        if (this.level != lastLevel) {
            dropCounter = 0;
        }
    }

    public void start() {
        dispatchTask.setRunning(true);
        executor.execute(dispatchTask);
    }

    public void stop() {
        dispatchTask.setRunning(false);
        // After shutdown the executor rejects new tasks, so calling start again on this instance
        // fails in execute. Clearing the running flag first lets the loop exit at its next check.
        executor.shutdown();
        queue.clear();
        dropCounter = 0;
        level = LEVEL_NORMAL;
    }

    public AudioDataListener getListener() {
        return this.listener;
    }

    /**
     * 计算帧间延时
     *
     * @return delay
     */
    private int computeDelay(AvData data) {
        // Estimates a packet's play time in milliseconds so the dispatcher can pace its output.
        // For PCM, 640 bytes × 8 / 16 bits = 320 samples, and 320 / 16000 Hz = 0.02 s.
        float delay;
        if (data != null) {
            DataCode dataCode = data.getData_code();
            if (dataCode == DataCode.PCM) {
                delay = (data.getSize() * 8 / (float) bitsPerSample);
                delay = delay / sampleRate;
            } else if (dataCode == DataCode.G711A) {
                int bytes = data.getSize();
                // G711A has one byte per sample, so the byte count is doubled to a 16-bit size
                // before the same formula. A 320-byte packet also gives 320 samples, 20 ms.
                delay = (bytes * 2 * 8 / (float) bitsPerSample);
                delay = delay / sampleRate;
            } else {
                delay = (data.getSize() * 8 / (float) bitsPerSample);
                delay = delay / sampleRate;
            }
        } else {
            delay = (data.getSize() * 8 / (float) bitsPerSample);
            delay = delay / sampleRate;
        }

        // Converts to milliseconds and subtracts 3, so each sleep ends slightly early. The 20 ms
        // example becomes 17, and anything under 3 ms clamps to 0.
        return Math.max(0, (int) (delay * 1000) - 3);
    }

    public AudioDataController() {
        this.queue = new LinkedBlockingQueue<>(queueCapacity);
        executor = Executors.newSingleThreadExecutor(threadFactory);
        dispatchTask = new AudioDispatchTask(queue);
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setListener(AudioDataListener l) {
        this.listener = l;
    }

    /**
     * Without buffering, put blocks the caller until the dispatcher frees a slot, so nothing is
     * dropped. With buffering, packets are thinned by the level from updateLevel.
     */
    public void enqueue(AvData data) {
        lastPushTime = System.currentTimeMillis();
        if (buffering) {
            // An empty queue flags an underrun, so the dispatcher holds playback until two packets
            // are queued.
            if (queue.size() < 1) {
                underrun = true;
            }
            updateLevel();
            if (level == LEVEL_HIGH) {
                // When the queue is full, up to 12 of the oldest packets are discarded before
                // adding. For example, 20 drops to 8 and then rises to 9, back in the normal
                // level.
                if (queue.size() == queueCapacity) {
                    for (int i = 0; i < 12 && queue.size() > 0; i++) {
                        queue.remove();
                    }
                    queue.offer(data);
                } else {
                    // At the high level below full, every second packet is dropped.
                    dropCounter++;
                    if (dropCounter % 2 == 0)
                        return;
                    queue.offer(data);
                }
            } else if (level == LEVEL_MEDIUM) {
                // The medium level drops every third packet.
                dropCounter++;
                if (dropCounter % 3 == 0)
                    return;
                queue.offer(data);
            } else if (level == LEVEL_NORMAL) {
                lastPushTime = System.currentTimeMillis();
                queue.offer(data);
            }
        } else {
            try {
                queue.put(data);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    class AudioDispatchTask implements Runnable {
        private volatile boolean running;
        private BlockingQueue<AvData> queue;

        public AudioDispatchTask(BlockingQueue<AvData> queue) {
            this.queue = queue;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // Sleeps in 5 ms steps while the underrun flag is set and fewer than two
                    // packets wait. Checking running here lets stop end the wait.
                    while (running && underrun && queue.size() < 2) {
                        Thread.sleep(5);
                    }
                    if (underrun && queue.size() >= 2) {
                        underrun = false;
                    }
                    // A timed poll, instead of take, lets the loop see running go false within 20
                    // ms even when no data arrives.
                    AvData data = queue.poll(20, TimeUnit.MILLISECONDS);
                    if (data != null) {
                        if (buffering) {
                            // Only when buffering, sleeping for the packet's play time paces
                            // delivery near real time. Otherwise packets go out as fast as they
                            // are taken.
                            Thread.sleep(computeDelay(data));
                        }
                        if (listener != null) {
                            listener.onAudioData(data);
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop for good; start has to set running again to
                    // resume.
                    e.printStackTrace();
                    running = false;
                }
            }
        }

        private void setRunning(boolean running) {
            this.running = running;
        }
    }


    public interface AudioDataListener {
        void onAudioData(AvData avData);
    }
}
