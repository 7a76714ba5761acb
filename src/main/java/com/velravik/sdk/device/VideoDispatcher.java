/*
 * Fans video packets out to callbacks registered per device id. Frames arrive through a
 * VideoDataForwarder, which counts them, starts a one-second timer that zeroes the per-second
 * count, and enqueues each packet into a fair bounded queue. A PacketPump running on one named
 * executor thread takes each packet and calls every callback listed for its device. The
 * registration methods edit a concurrent map of copy-on-write lists, so dispatch can iterate while
 * lists change.
 */
package com.velravik.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.MediaDataPacket;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;

import rx.Subscription;
import rx.Observable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class VideoDispatcher implements ICallback<OnVideoDataCallback> {
    static final String TAG = "VideoDispatcher";
    private static final boolean DEBUG = false;
    /**
     * framesPerSecond is incremented by the receiving thread and zeroed each second by the timer
     * on the main thread, while totalFrames only grows.
     */
    int framesPerSecond, totalFrames;
    /**
     * Maps each device id to its callbacks; it is volatile so that a map replaced by register is
     * seen by the pump thread.
     */
    volatile Map<String, List<OnVideoDataCallback>> callbacks = new ConcurrentHashMap<>();
    /**
     * Capacity 8 with fair ordering; this same instance is passed to the pump, so the forwarder
     * and the pump share one queue.
     */
    ArrayBlockingQueue<MediaDataPacket> packetQueue = new ArrayBlockingQueue<>(8, true);
    /**
     * Both the executor and the pump are created by VideoDataForwarder on the first frame that
     * finds callbacks registered.
     */
    ExecutorService executor;
    PacketPump packetPump;
    /**
     * The frame-rate timer subscription, which stays null until the first frame arrives.
     */
    private Subscription subscription;
    private OnVideoDataCallback nativeCallback;

    VideoDispatcher(DeviceManager deviceManager) {
        nativeCallback = new VideoDataForwarder(this);
        // 注册视频数据回调
        deviceManager.native_registerVideoDataCallback(nativeCallback);
    }

    /**
     * Reads an int from the private "Velravik" preferences under the given key, or returns 0 when
     * the key is absent.
     */
    public int getDebugMode(String sp) {
        Context context = SdkManager.get().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("Velravik", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(sp, 0);
    }

    /**
     * Static, so threads from every dispatcher instance share one counter in their names, for
     * example VideoDispatcher#0 and then VideoDispatcher#1.
     */
    static final ThreadFactory threadFactory = new VideoThreadFactory();

    /**
     * Moves packets from the bounded queue to the registered callbacks on the executor's thread.
     */
    class PacketPump implements Runnable {
        ArrayBlockingQueue<MediaDataPacket> queue;
        private ExecutorService executor;
        ReentrantLock lock;
        Condition notFull;
        Condition notEmpty;
        /**
         * Set by start, and cleared by stop or by an interrupt inside run.
         */
        private boolean running;

        public PacketPump(ExecutorService executor, ArrayBlockingQueue<MediaDataPacket> queue) {
            this.executor = executor;
            this.queue = queue;
            // A fair lock; both conditions belong to it, so enqueue and run wait and signal under
            // the same lock.
            lock = new ReentrantLock(true);
            notEmpty = lock.newCondition();
            notFull = lock.newCondition();
        }

        public void start() {
            // Prevents submitting a second run loop for the same pump to the executor.
            if (running) return;
            running = true;
            executor.execute(this);
        }

        public void stop() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                lock.lock();
                try {
                    // Waits on notEmpty instead of blocking in take, so the lock is released while
                    // the queue is idle and enqueue can acquire it to add a packet.
                    while (queue.isEmpty()) {
                        notEmpty.await();
                    }

                    // The wait above means an item is present and the lock is still held, so take
                    // returns without blocking.
                    MediaDataPacket packet = queue.take();
                    if (packet != null) {
                        try {
                            // Callbacks run while the lock is held, so a slow callback stalls
                            // every enqueue call, and with it the receiving thread, until it
                            // returns.
                            dispatchToCallbacks(packet.devId, packet.type, packet.data);
                        } catch (RuntimeException e) {
                            // A throwing callback is logged and the loop moves on; any later
                            // callbacks for that same packet are skipped.
                            Log.e(TAG, "video callback failed", e);
                        }
                    }
                    // Wakes producers waiting in enqueue now that one slot is free.
                    notFull.signalAll();
                } catch (InterruptedException e) {
                    // An interrupt while waiting ends the loop once the finally block releases the
                    // lock.
                    running = false;
                } finally {
                    lock.unlock();
                }
            }
        }

        public void enqueue(MediaDataPacket packet) throws InterruptedException {
            lock.lock();
            try {
                // Waits under the shared lock until a slot frees, so put below does not block
                // while the lock is held.
                while (queue.remainingCapacity() == 0)
                    notFull.await();
                queue.put(packet);
                // Wakes the pump if it is waiting on an empty queue.
                notEmpty.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public synchronized int getCallbacksCount(String id) {
        int count = 0;
        if (callbacks == null || callbacks.isEmpty()) {
            return count;
        }
        // Returns 0 for an empty map or an unknown id; otherwise it returns the size of that
        // device's list.
        List<OnVideoDataCallback> callback = callbacks.get(id);
        if (callback == null) {
            return count;
        }
        return callback.size();
    }

    @Override
    public synchronized void unregisterAll(String devId) {
        if (callbacks == null) {
            return;
        }
        // The entry is first removed from the map, so later dispatches find no list, and then the
        // removed list is cleared as well.
        List<OnVideoDataCallback> callback = callbacks.remove(devId);
        if (callback == null || callback.isEmpty()) {
            return;
        }
        callback.clear();
    }

    @Override
    public synchronized void unregisterEveryThing() {
        // A ConcurrentHashMap key view tolerates removal during iteration, so calling
        // unregisterAll inside this loop does not throw.
        for (String devId : callbacks.keySet()) {
            unregisterAll(devId);
        }
    }

    final void startFrameRateTimer() {
        // Only the first call subscribes. The interval first fires after 1000 ms and then every
        // 1000 ms, and each tick zeroes framesPerSecond; for example, 25 frames arriving between
        // ticks leave the count at 25 just before the reset.
        if (subscription == null) {
            subscription = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FrameCounterResetter(this), new ErrorIgnoringCallback(this));
        }
    }

    private void stopFrameRateTimer() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean containCallback(String id, OnVideoDataCallback callback) {
        if (callbacks == null) {
            return false;
        }
        List<OnVideoDataCallback> videoCallbacks = callbacks.get(id);
        if (videoCallbacks == null || videoCallbacks.isEmpty()) {
            return false;
        }
        for (int i = 0; i < videoCallbacks.size(); i++) {
            // Matches by identity, whereas register checks for duplicates with contains, which
            // uses equals.
            if (videoCallbacks.get(i) == callback) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void register(String devId, OnVideoDataCallback videoCallback) {
        // Recreates the map if it has been set to null.
        if (callbacks == null) {
            callbacks = new ConcurrentHashMap<>();
        }

        List<OnVideoDataCallback> videoCallbacks = callbacks.get(devId);
        if (videoCallbacks == null) {
            // Copy-on-write, so the pump can iterate a list while register and unregister change
            // it.
            videoCallbacks = new CopyOnWriteArrayList<>();
            callbacks.put(devId, videoCallbacks);
        }

        // A callback equal to one already listed for this device is not added a second time.
        if (!videoCallbacks.contains(videoCallback)) {
            videoCallbacks.add(videoCallback);
        }
    }

    @Override
    public synchronized void unregister(String devId, OnVideoDataCallback callback) {
        if (callbacks == null) {
            return;
        }
        List<OnVideoDataCallback> videoCallbacks = callbacks.get(devId);
        if (videoCallbacks != null) {
            // Removes the first equal entry; the device key stays in the map even when its list
            // becomes empty.
            videoCallbacks.remove(callback);
            Log.d("DeviceRepo", "callback removed CallbackHashCode=" + callback.hashCode());
        }
    }

    private void dispatchToCallbacks(String devId, MsgType type, AvData data) {
        if (callbacks != null) {
            List<OnVideoDataCallback> videoCallbacks = callbacks.get(devId);
            if (videoCallbacks != null && !videoCallbacks.isEmpty()) {
                // Runs on the pump thread and calls callbacks in registration order; it iterates a
                // snapshot, so a callback added during dispatch first sees the next packet.
                for (OnVideoDataCallback videoCallback : videoCallbacks) {
                    if (videoCallback != null) {
                        videoCallback.onRecieve(devId, type, data);
                    }
                }
            }
        }
    }

    private static void appendLog(String strText) {
        String filePath = Environment.getExternalStorageDirectory() + File.separator + "Huawei" + File.separator + "SmartHome" + File.separator + "pluginVideo.log";
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        try {
            FileWriter fileWritter = new FileWriter(filePath, true);
            fileWritter.append(strText);
            fileWritter.append("\n");
            fileWritter.flush();
            fileWritter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.US);

}
