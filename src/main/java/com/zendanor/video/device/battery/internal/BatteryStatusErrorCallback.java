package com.zendanor.video.device.battery.internal;

/**
 * Errors are dropped, and no follow-up refresh gets posted.
 */
class BatteryStatusErrorCallback implements g.d.b_2<Throwable> {

    final BatteryMonitorImpl monitor;

    BatteryStatusErrorCallback(BatteryMonitorImpl batteryMonitor) {
        monitor = batteryMonitor;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
