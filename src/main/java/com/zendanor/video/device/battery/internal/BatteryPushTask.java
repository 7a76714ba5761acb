/*
 * Runnable posted by handleBatteryResult that feeds the same battery result back through it after
 * the delay, but only while the monitor is resumed; once skipped, the repost chain ends.
 */
package com.zendanor.video.device.battery.internal;

import com.velravik.sdk.platform.result.v5.deviceinfo.GetDeviceBatteryStatusResult;

class BatteryPushTask implements Runnable {

    final BatteryMonitorImpl monitor;
    final GetDeviceBatteryStatusResult result;

    BatteryPushTask(final BatteryMonitorImpl monitor, final GetDeviceBatteryStatusResult result) {
        this.monitor = monitor;
        this.result = result;
    }

    @Override
    public void run() {
        if (monitor.resumed) {
            monitor.handleBatteryResult(result);
        }
    }
}
