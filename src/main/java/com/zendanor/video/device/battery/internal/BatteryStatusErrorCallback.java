/*
 * Error consumer for checkBatteries; it does nothing, so no estimate is shown or reposted.
 */
package com.zendanor.video.device.battery.internal;

class BatteryStatusErrorCallback implements rx.functions.Action1<Throwable> {

    final BatteryMonitorImpl monitor;

    BatteryStatusErrorCallback(BatteryMonitorImpl batteryMonitor) {
        monitor = batteryMonitor;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
