/*
 * Keeps one manager per device id and counts down to putting that device into suspend.
 * startCountdown resets the remaining time to 120 seconds and, if no timer is running, starts a
 * one-second Timer. Its SuspendTimerTask decrements remainingSeconds and calls setSuspend once the
 * count drops below zero. stopCountdown cancels and clears both. setSuspend tells the suspend
 * service the new level and, for SUSPEND, also closes the device's command connection.
 */
package com.zendanor.video.device.suspend;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.SuspendLevel;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SuspendManager {
    private static volatile Map<String, SuspendManager> instances = new ConcurrentHashMap<>();
    /**
     * 120 seconds; the task suspends on the tick that takes the count below zero, so about 121
     * seconds after startCountdown.
     */
    private static final int DEFAULT_SUSPEND_SECONDS = 30 * 4;
    TimerTask timerTask;

    public void suspendNow() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            setSuspend(device, SuspendLevel.SUSPEND);
        }
    }

    public void startCountdown() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // Only devices the cache marks as suspend-capable get a countdown; calling again while one
        // runs restarts it from 120 without creating a second timer.
        if (DeviceFeatureHelper.isSuspend(device)) {
            setRemainingSeconds(DEFAULT_SUSPEND_SECONDS);
            if (timerTask == null) {
                timerTask = new SuspendTimerTask(this, device);
            }

            if (null == timer) {
                timer = new Timer();
                timer.schedule(timerTask, 1000, 1000);
            }
        }
    }

    public void stopCountdown() {
        // Nulling both lets the next startCountdown build a fresh task and Timer, since a
        // cancelled TimerTask cannot be scheduled again.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface StringCallback {
        void onValue(String value);
    }

    private SuspendManager(String deviceId) {
        this.deviceId = deviceId;
    }

    public static SuspendManager getInstance(String deviceId) {
        // Double-checked creation under the class lock gives concurrent callers for the same id
        // one instance; instances are never removed.
        if (instances.get(deviceId) == null) {
            synchronized (SuspendManager.class) {
                if (instances.get(deviceId) == null) {
                    instances.put(deviceId, new SuspendManager(deviceId));
                }
            }
        }
        return instances.get(deviceId);
    }

    public void setRemainingSeconds(int second) {
        remainingSeconds = second;
    }

    String deviceId;
    int remainingSeconds = DEFAULT_SUSPEND_SECONDS;
    Timer timer;

    public static void closeAllConnections() {
        Velravik.get().getDeviceSdk()
                .command()
                .closeAllConn()
                .subscribe(new CloseAllConnSubscriber());
    }

    public static void setSuspend(Device device, SuspendLevel level) {
        Velravik.get().getSuspendService()
                .setSuspend(1, device.getDeviceId(), level)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new SetSuspendSubscriber(), new SetSuspendErrorHandler());

        // Only the SUSPEND level also closes the command connection; both requests run on the io
        // scheduler.
        if (SuspendLevel.SUSPEND == level) {
            Velravik.get().getDeviceSdk()
                    .command()
                    .closeConn(device.getCmdDeviceInfo())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new CloseConnSubscriber(), new CloseConnErrorHandler());
        }
    }
}
