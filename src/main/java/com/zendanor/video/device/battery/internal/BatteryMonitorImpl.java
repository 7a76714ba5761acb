/*
 * Tracks battery levels for devices and pushes BatteryData lists to a DeviceListCallback view. Two
 * paths feed the view. In the first, checkBatteries asks the platform for stored battery reports,
 * and handleBatteryResult estimates the current charge and reposts the same result every three
 * minutes. In the second, startMonitoringWithInterval queries the device itself, and
 * BatteryResponseCallback schedules the next query after the interval. Both repeating chains read
 * the shared resumed flag before each run, so onPause halts them and onResume alone does not
 * restart them. batteryLevels keeps the latest level per device for the one-second poll timers.
 */
package com.zendanor.video.device.battery.internal;

import android.os.Handler;
import android.os.Looper;

import app.VelravikApplication;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetBatteryStatusRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.BatteryInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceBatteryStatusResult;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;
import com.zendanor.video.mvp.view.BaseView;
import com.zendanor.video.device.battery.BatteryMonitor;
import com.zendanor.video.player.callback.DeviceListCallback;
import com.zendanor.video.device.battery.model.BatteryData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BatteryMonitorImpl implements BatteryMonitor {
    /**
     * Three minutes in milliseconds (180000); used as the default device query interval and as the
     * repost delay for estimated results.
     */
    private static final int REFRESH_INTERVAL_MS = 3 * 60 * 1000;
    /**
     * Per-device poll task and its Timer, both keyed by device id; scheduleBatteryPoll fills them,
     * while onPause and cancelDevice cancel them.
     */
    private Map<String, TimerTask> timerTasks = new HashMap<>();
    private Map<String, Timer> timers = new HashMap<>();
    DeviceListCallback view;
    /**
     * Latest level recorded per device by putBatteryLevel; BatteryPollTask reads it on each tick.
     */
    Map<String, Integer> batteryLevels = new HashMap<>();
    /**
     * Main-looper handler used to repost handleBatteryResult through BatteryPushTask.
     */
    Handler handler;
    /**
     * Read by BatteryPushTask and BatteryRepeatTask before each repeat; it starts true so
     * monitoring runs right after construction.
     */
    boolean resumed;

    public BatteryMonitorImpl(BaseView baseView) {
        handler = new Handler(Looper.getMainLooper());
        // The view is set only when the given view implements DeviceListCallback; otherwise it
        // stays null and every notification is skipped.
        if (baseView instanceof DeviceListCallback) {
            view = (DeviceListCallback) baseView;
        }
        resumed = true;
    }

    @Override
    public void onPause() {
        // Clearing the flag stops both repeating chains at their next scheduled run, since each
        // checks it first.
        resumed = false;
        if (timers != null && timers.size() > 0) {
            Iterator<String> it = timers.keySet().iterator();
            while (it.hasNext()) {
                Timer timer = timers.get(it.next());
                timer.cancel();
                timers.remove(timer);
            }
        }
        if (timerTasks != null && timerTasks.size() > 0) {
            Iterator<String> it = timerTasks.keySet().iterator();
            while (it.hasNext()) {
                TimerTask task = timerTasks.get(it.next());
                task.cancel();
                timerTasks.remove(task);
            }
        }
    }

    @Override
    public void onResume() {
        resumed = true;
    }

    @Override
    public void release() {
        // Pending callbacks and posted tasks are not cancelled here; with the view null they skip
        // delivery.
        view = null;
    }

    /**
     * Creates at most one task and one Timer per device and reuses existing entries, so a repeat
     * call does not schedule twice; the task first runs after one second and then every second.
     */
    private void scheduleBatteryPoll(String deviceId) {
        TimerTask timerTask = timerTasks.get(deviceId);
        if (timerTask == null) {
            timerTask = new BatteryPollTask(this, deviceId);
            timerTasks.put(deviceId, timerTask);
        }
        Timer timer = timers.get(deviceId);
        if (timer == null) {
            timer = new Timer();
            timer.schedule(timerTask, 1000L, 1000L);
            timers.put(deviceId, timer);
        }
    }

    @Override
    public void checkBatteries(List<String> devIds) {
        // Only devices whose cached entry reports battery support are sent; if none are left, no
        // request is made.
        List<String> devices = new ArrayList<>();
        for (final String devId : devIds) {
            Device device = DeviceCache.getInstance().getDevice(devId);
            if (DeviceFeatureHelper.isSupportBattery(device)) {
                devices.add(devId);
            }
        }
        if (devices.size() == 0) {
            return;
        }
        // The request runs on the io scheduler and both callbacks arrive on the main thread, where
        // handleBatteryResult and the view run.
        Velravik.get().getDeviceInfoService().getDeviceBatteryStatus(1001, devices)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BatteryStatusCallback(this), new BatteryStatusErrorCallback(this));
    }

    /**
     * Turns platform battery reports into percentages for the view, then schedules itself again
     * with the same result after three minutes.
     */
    void handleBatteryResult(GetDeviceBatteryStatusResult result) {
        List<BatteryInfo> infos = result.getBatteryInfos();
        List<BatteryData> batteryDataList = new ArrayList<>();
        for (final BatteryInfo info : infos) {
            // Estimate the current charge from the standby drain since the last report
            float timePassedSinceQuery = (System.currentTimeMillis() - info.getUpdateTime()) / (1000f * 60 * 60);
            float batteryUnpowerPower = info.getStandbyPower() * timePassedSinceQuery;
            float thisTimeBatteryPower = info.getBatteryFree() - batteryUnpowerPower;
            int batteryCapacict = info.getBatterySize();
            int percent = 0;
            // A zero capacity leaves percent at 0 and avoids dividing by zero. Example: free 5000,
            // standby 100 per hour, 2 hours and capacity 10000 give 5000 - 200 = 4800, or 48
            // percent; results are clamped to 0..100.
            if (batteryCapacict != 0) {
                percent = (int) (thisTimeBatteryPower * 100 / batteryCapacict);
                if (percent < 0) {
                    percent = 0;
                } else if (percent > 100) {
                    percent = 100;
                }
            }
            BatteryData batteryData = new BatteryData();
            batteryData.setDeviceId(info.getDeviceId());
            batteryData.setPercent(percent);
            batteryData.setStandbyPower(info.getStandbyPower());
            batteryData.setWorkPower(info.getWorkPower());
            batteryData.setFlag(putBatteryLevel(info.getDeviceId(), 9));
            batteryDataList.add(batteryData);
        }
        if (this.view != null) {
            view.onDeviceListChanged(batteryDataList);
        }
        // The same result object is reposted, so later runs only lengthen the elapsed time and
        // lower the estimate, with no new request; BatteryPushTask skips the run while paused,
        // which ends this chain.
        handler.postDelayed(new BatteryPushTask(this, result), (long) REFRESH_INTERVAL_MS);
    }

    /**
     * Cancels the device's poll task and Timer when either is present.
     */
    private void cancelDevice(String deviceId) {
        if (timerTasks != null) {
            final TimerTask timerTask = timerTasks.get(deviceId);
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
        if (timers != null) {
            Timer timer = timers.get(deviceId);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public void startMonitoring(final String deviceId) {
        // Uses the three-minute default as the repeat interval.
        startMonitoringWithInterval(deviceId, REFRESH_INTERVAL_MS);
    }

    @Override
    public void startMonitoringWithInterval(final String deviceId, final long interval) {
        // The device must be in DeviceCache because its command info is read directly. The query
        // is for channel 1, and BatteryResponseCallback reports the result and schedules the next
        // query after the interval.
        CmdDeviceInfo deviceInfo = DeviceCache.getInstance().getDevice(deviceId).getCmdDeviceInfo();
        GetBatteryStatusRequest request = new GetBatteryStatusRequest();
        request.setChannelNo(1);
        Velravik.get().getDeviceSdk().command().getBatteryStatus(deviceInfo, request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BatteryResponseCallback(this, deviceId, interval),
                        new BatteryResponseErrorCallback(this));
    }

    /**
     * Records the level for the device, replacing any earlier one, and returns 1, which callers
     * store as the BatteryData flag.
     */
    int putBatteryLevel(String deviceId, int level) {
        batteryLevels.put(deviceId, level);
        return 1;
    }

    private int getColor(int color) {
        return VelravikApplication.getInstance().getResources().getColor(color);
    }
}
