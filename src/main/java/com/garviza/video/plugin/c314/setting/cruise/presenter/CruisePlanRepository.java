/*
 * Contract for reading a channel's cruise plans from a device identified by id, and for writing
 * one plan to that channel.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.velravik.sdk.device.bean.CruisePlan;

public interface CruisePlanRepository {
    void fetchCruisePlan(String deviceId, int channel);

    void saveCruisePlan(String deviceId, int channel, CruisePlan cruisePlan);
}
