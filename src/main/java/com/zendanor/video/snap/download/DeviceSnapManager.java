/*
 * Keeps one manager per device id. Each manager owns a SnapThread that runs its snapshot tasks one
 * after another. On creation a manager registers a VideoDataForwarder with the SDK's video
 * dispatcher under "<deviceId>:<LOCAL_SNAP magic name>". Key frames flow from that forwarder
 * through dispatch to whichever task last called setTask. Releasing a manager unregisters the
 * forwarder, stops its thread and removes it from the map, so the next getInstance for that id
 * builds a fresh one.
 */
package com.zendanor.video.snap.download;

import androidx.annotation.NonNull;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.MsgType;

import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;

public class DeviceSnapManager {
    private static final String TAG = "DeviceSnapManager";
    private static Map<String, DeviceSnapManager> managers = new ConcurrentHashMap<>();
    private final String deviceId;
    private OnVideoDataCallback callback, videoCallback;
    private SnapThread thread = new SnapThread();


    public static DeviceSnapManager getInstance(String deviceId) {
        // Lookup and creation happen under one lock, so two callers asking for the same new id get
        // one manager and one dispatcher registration.
        synchronized (TAG) {
            DeviceSnapManager mgr = managers.get(deviceId);
            if (mgr == null) {
                mgr = new DeviceSnapManager(deviceId);
                managers.put(deviceId, mgr);
            }
            return mgr;
        }
    }

    public static void release(String deviceId) {
        DeviceSnapManager mgr = managers.get(deviceId);
        if (mgr != null) {
            mgr.releaseSelf();
        }
    }

    public static void releaseAll() {
        // Iterating a ConcurrentHashMap while releaseSelf removes entries raises no
        // ConcurrentModificationException.
        for (DeviceSnapManager mgr : managers.values()) {
            mgr.releaseSelf();
        }
        managers.clear();
    }

    private DeviceSnapManager(String deviceId) {
        this.deviceId = deviceId;
        videoCallback = new VideoDataForwarder(this);
        thread.start();

        // 注册摄像机回调
        String magicName = String.format(Locale.US, "%s:%s", deviceId, ConnectWay.LOCAL_SNAP.getMagicName());
        Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher()
                .register(magicName, videoCallback);
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        thread.stopThread();
    }

    /**
     * Set by a task at the start of its run and cleared with null at the end. dispatch forwards
     * frames only to the task held here.
     */
    public void setTask(DeviceSnapDownloadTask callback) {
        this.callback = callback;
    }

    private void releaseSelf() {
        String magicName = String.format(Locale.US, "%s:%s", deviceId, ConnectWay.LOCAL_SNAP.getMagicName());
        Velravik.get().getDeviceSdk().cbDispatcher().videoDispatcher().unregister(magicName, videoCallback);
        thread.stopThread();
        managers.remove(deviceId);
    }

    public void requestSnap(int channel, int timestamp, @NonNull CmdDeviceInfo deviceInfo,
                            @NonNull DeviceSnapDownloadTask.SnapCallback callback) {
        DeviceSnapDownloadTask task = new DeviceSnapDownloadTask(channel, timestamp, deviceInfo, this, callback);
        thread.enqueue(task);
    }

    /** 一个线程来执行摄像机截图请求 */
    private static class SnapThread extends Thread {
        private static final String TAG = "DeviceSnapThread";
        /**
         * With one caller at a time, a check at size 10 still admits a task, so up to 11 tasks can
         * wait. The running task has already been polled out.
         */
        private static final int MAX_QUEUE_SIZE = 10;
        private Queue<DeviceSnapDownloadTask> queue = new LinkedBlockingQueue<>();
        private volatile boolean running = true;

        public SnapThread() {
            super(TAG);
        }

        public void enqueue(DeviceSnapDownloadTask task) {
            if (!running || queue.size() > MAX_QUEUE_SIZE) {
                // The refused task reports failure at once, on the caller's thread.
                task.onError(new IndexOutOfBoundsException("queue limit reached"));
                return;
            }

            if (!queue.offer(task)) {
                task.onError(new IndexOutOfBoundsException("offer queue failed"));
            }
        }

        @Override
        public void run() {
            DeviceSnapDownloadTask task;
            while (running) {
                task = queue.poll();
                if (task == null) {
                    // 等待
                    try {
                        // An empty queue is polled once a second, so a new request can wait up to
                        // about a second before it starts.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // 执行
                    task.run();
                }
            }

            // 处理剩余任务
            while ((task = queue.poll()) != null) {
                // Tasks still queued after stopThread are failed rather than run. A task already
                // running finishes first, up to its ten-second timeout.
                task.onError(new RejectedExecutionException("thread been stopped"));
            }
        }

        public void stopThread() {
            // Only flips the flag. The loop sees it after the current task or sleep ends.
            running = false;
        }
    }

    final void dispatch(String ddid, MsgType msgType, AvData avData) {
        // Reads the field once, so a concurrent setTask(null) between the check and the call
        // cannot cause a null dereference.
        OnVideoDataCallback c = callback;
        if (c != null) {
            c.onRecieve(ddid, msgType, avData);
        }
    }
}
