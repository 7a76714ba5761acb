/*
 * Runnable posted after each device battery response; it issues the next query with the same
 * device and interval, unless the monitor is paused or the interval is not positive.
 */
package com.zendanor.video.device.battery.internal;

class BatteryRepeatTask implements Runnable {

    final BatteryResponseCallback callback;

    BatteryRepeatTask(BatteryResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.monitor.resumed && callback.interval > 0) {
            callback.monitor.startMonitoringWithInterval(callback.deviceId, callback.interval);
        }
    }
}
