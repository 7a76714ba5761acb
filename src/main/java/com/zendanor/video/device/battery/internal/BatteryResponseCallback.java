/*
 * Handles a device's battery status response on the main thread. It converts the response to a
 * percentage, records it in the monitor, sends it to the view, and posts a BatteryRepeatTask to
 * query again after the interval.
 */
package com.zendanor.video.device.battery.internal;

import android.os.Handler;
import android.os.Looper;

import com.velravik.sdk.device.service.response.GetBatteryStatusResponse;
import com.zendanor.video.device.battery.model.BatteryData;

import java.util.ArrayList;
import java.util.List;

class BatteryResponseCallback implements rx.functions.Action1<GetBatteryStatusResponse> {

    final BatteryMonitorImpl monitor;
    final String deviceId;
    final long interval;

    BatteryResponseCallback(BatteryMonitorImpl batteryMonitor, String deviceId, long interval) {
        monitor = batteryMonitor;
        this.deviceId = deviceId;
        this.interval = interval;
    }

    @Override
    public void call(GetBatteryStatusResponse response) {

        int batterySize = response.getBattery_size();
        int percent = 0;
        // Integer math truncates, so free 3 of size 4 gives 300 / 4 = 75; a zero size leaves 0,
        // and results are clamped to 0..100.
        if (batterySize != 0) {
            percent = response.getBattery_free() * 100 / batterySize;
            if (percent < 0) {
                percent = 0;
            } else if (percent > 100) {
                percent = 100;
            }
        }
        BatteryData batteryData = new BatteryData();
        batteryData.setDeviceId(deviceId);
        batteryData.setPercent(percent);
        // Power figures are not taken from this response; both are set to -1.
        batteryData.setWorkPower(-1);
        batteryData.setStandbyPower(-1);
        batteryData.setFlag(monitor.putBatteryLevel(deviceId, percent));
        List<BatteryData> batteryDataList = new ArrayList<>();
        batteryDataList.add(batteryData);
        if (monitor.view != null) {
            monitor.view.onDeviceListChanged(batteryDataList);
        }
        // The repeat is posted even when the view is null; only BatteryRepeatTask's checks stop
        // it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new BatteryRepeatTask(this), interval);
    }
}
