/*
 * Converts a device's plan response into the app's DeviceGuardSettings and publishes it. Detection
 * levels are mapped to AlarmLevel. Each response plan becomes a GuardPlan whose end time is
 * derived from start plus keep time, and the main switch becomes a GuardStatus. The filled
 * settings go to GuardPlanCache, and the cached entry for the device is then shown through the
 * owner's view.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;
import com.velravik.sdk.platform.entity.device.Device;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

class PlanResponseHandler implements Action1<GetSafeGuardPlanResponse> {
    final SafeGuardPlanSync owner;
    /**
     * Settings object created in loadPlan with its device id already set. This handler fills it in
     * place.
     */
    final DeviceGuardSettings view;
    final Device device;

    PlanResponseHandler(SafeGuardPlanSync owner, DeviceGuardSettings view, Device device) {
        this.owner = owner;
        this.view = view;
        this.device = device;

    }

    @Override
    public void call(GetSafeGuardPlanResponse getSafeGuardPlanResponse) {
        view.setMotionLevel(AlarmLevel.getAlarmLevel(getSafeGuardPlanResponse.getItem().getMotionDetectionLevel()));
        view.setSoundLevel(AlarmLevel.getAlarmLevel(getSafeGuardPlanResponse.getItem().getSoundDetectionLevel()));
        List<GuardPlan> guardPlanList = new ArrayList<>();
        for (int i = 0; i < getSafeGuardPlanResponse.getPlans().length; i++) {
            GuardPlan guardPlan = new GuardPlan();
            guardPlan.setPlan_num(getSafeGuardPlanResponse.getPlans()[i].getPlanNo());
            guardPlan.setWeek_count(getSafeGuardPlanResponse.getPlans()[i].getDays());
            guardPlan.setWeek(owner.toWeekdayList(getSafeGuardPlanResponse.getPlans()[i].getPlanExistOfDays()));
            guardPlan.setStatus_open(getSafeGuardPlanResponse.getPlans()[i].getOpenStatus());
            guardPlan.setStart_time(getSafeGuardPlanResponse.getPlans()[i].getStartTime());
            // End time is start plus keep time, wrapped past midnight; for example, start "22:00"
            // with keep "03:00" gives "01:00". Mixing hh:mm and hh:mm:ss forms throws
            // IllegalArgumentException, which escapes this handler.
            guardPlan.setEnd_time(SafeGuardPlanSync.addDuration(getSafeGuardPlanResponse.getPlans()[i].getStartTime(), getSafeGuardPlanResponse.getPlans()[i].getKeepTime()));
            guardPlanList.add(guardPlan);
            Log.e("SAFEGUARD", " guardPlan.setStatus_open: " + guardPlan.isStatus_open() + i);
        }
        view.setGuardPlen(guardPlanList);
        view.setSafeGuardStatus(getSafeGuardPlanResponse.getOpenStatus() ? GuardStatus.OPEN : GuardStatus.CLOSE);
        // The update comes before getPlan, so the lookup happens after this response's settings
        // are handed to the cache.
        GuardPlanCache.getInstance().updatePlan(view);
        owner.view.showPlanResult(GuardPlanCache.getInstance().getPlan(device.getDeviceId()));
    }
}
