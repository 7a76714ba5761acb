/*
 * Contract for fetching a device's shutdown plan by id and option type, and for sending a built
 * request back.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import com.velravik.sdk.device.service.request.SetShutdownConfRequest;

public interface SleepPlanSource {
    void getSleepPlan(String deviceId, int optType);

    void setSleepPlan(String deviceId, SetShutdownConfRequest request);
}
