/*
 * Load and save entry points for a device's guard plans; as MergedGuardPlanPresenter implements
 * them, results come back later through its view rather than as return values.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;

public interface SafeGuardPlanApi {
    void getPlan(int action, String deviceId);

    void setPlan(int action,String deviceId, MergedPlatformGuardPlan plan);
}
