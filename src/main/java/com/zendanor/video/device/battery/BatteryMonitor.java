/*
 * Presenter contract for device battery monitoring: lifecycle hooks, repeating per-device queries,
 * and a one-shot check across several devices.
 */
package com.zendanor.video.device.battery;

import com.zendanor.video.base.mvp.BasePresenter;

import java.util.List;

public interface BatteryMonitor extends BasePresenter {

    void onPause();

    void onResume();

    void release();

    void startMonitoring(final String deviceId);

    void startMonitoringWithInterval(final String deviceId, final long interval);

    void checkBatteries(List<String> deviceIds);
}
