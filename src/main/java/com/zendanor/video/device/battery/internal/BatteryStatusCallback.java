/*
 * Success consumer for checkBatteries that passes the platform battery result to
 * handleBatteryResult, which notifies the view and starts the three-minute repost.
 */
package com.zendanor.video.device.battery.internal;

import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceBatteryStatusResult;

class BatteryStatusCallback implements rx.functions.Action1<GetDeviceBatteryStatusResult> {

    final BatteryMonitorImpl monitor;

    BatteryStatusCallback(BatteryMonitorImpl batteryMonitor) {
        monitor = batteryMonitor;
    }

    @Override
    public void call(GetDeviceBatteryStatusResult result) {
        monitor.handleBatteryResult(result);
    }
}
