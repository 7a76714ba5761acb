/*
 * Error consumer for the per-device query; it does nothing, so no BatteryRepeatTask is posted and
 * polling for that device stops.
 */
package com.zendanor.video.device.battery.internal;

class BatteryResponseErrorCallback implements rx.functions.Action1<Throwable> {

    final BatteryMonitorImpl monitor;

    BatteryResponseErrorCallback(BatteryMonitorImpl batteryMonitor) {
        monitor = batteryMonitor;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
