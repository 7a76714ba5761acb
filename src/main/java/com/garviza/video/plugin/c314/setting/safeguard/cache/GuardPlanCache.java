/*
 * Holds one process-wide map from device id to DeviceGuardSettings, created lazily by getInstance.
 * updatePlans passes each element to updatePlan. updatePlan stores the first object seen for an id
 * and afterwards copies incoming fields into that stored object. Because entries are changed in
 * place, objects already returned by getPlan or getPlans show later updates. Ids with no entry
 * give null from getPlan and are skipped by getPlans.
 */
package com.garviza.video.plugin.c314.setting.safeguard.cache;

import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GuardPlanCache {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile GuardPlanCache instance;
    private ConcurrentHashMap<String, DeviceGuardSettings> plans = new ConcurrentHashMap<>();

    private GuardPlanCache() {
    }

    public static GuardPlanCache getInstance() {
        if (instance == null) {
            synchronized (GuardPlanCache.class) {
                if (instance == null) {
                    instance = new GuardPlanCache();
                }
            }
        }
        return instance;
    }

    public void updatePlans(List<DeviceGuardSettings> setting_s){
        if (setting_s == null)
            return;

        for (DeviceGuardSettings setting : setting_s){
            updatePlan(setting);
        }
    }

    public void updatePlan(DeviceGuardSettings setting){
        if (setting == null)
            return;

        DeviceGuardSettings dest = plans.get(setting.getDeviceId());
        if (dest == null){
            plans.put(setting.getDeviceId(), setting);
        } else {
            // Copying fields instead of putting the new object keeps the instance other callers
            // already hold up to date.
            dest.setDeviceId(setting.getDeviceId());
            dest.setGuardPlen(setting.getGuardPlen());
            dest.setMotionLevel(setting.getMotionLevel());
            dest.setSoundLevel(setting.getSoundLevel());
            dest.setSafeGuardStatus(setting.getSafeGuardStatus());
        }
    }

    public DeviceGuardSettings getPlan(String deviceId){
        return plans.get(deviceId);
    }

    public List<DeviceGuardSettings> getPlans(List<String> deviceIds){
        List<DeviceGuardSettings> ret = new ArrayList<>();
        if (deviceIds == null)
            return ret;

        for (String strDeviceId : deviceIds){
            DeviceGuardSettings settings = plans.get(strDeviceId);
            if (settings != null){
                ret.add(settings);
            }
        }

        return ret;
    }
}
