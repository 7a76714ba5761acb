/*
 * Timer task that sends one device's stored battery level to the view as a single-entry list on
 * every tick.
 */
package com.zendanor.video.device.battery.internal;

import com.zendanor.video.device.battery.model.BatteryData;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

class BatteryPollTask extends TimerTask {

    final BatteryMonitorImpl monitor;
    final String deviceId;
    boolean flag;

    BatteryPollTask(BatteryMonitorImpl batteryMonitor, String deviceId) {
        monitor = batteryMonitor;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {

        // Runs on the Timer's own thread, so this view callback is not on the main thread; a null
        // view skips the tick.
        if (monitor.view != null) {
            final List<BatteryData> datas = new ArrayList<>();
            BatteryData data = new BatteryData();
            data.setPercent(monitor.batteryLevels.get(deviceId));
            data.setDeviceId(deviceId);
            flag ^= true;
            datas.add(data);
            monitor.view.onDeviceListChanged(datas);
        }
    }
}
