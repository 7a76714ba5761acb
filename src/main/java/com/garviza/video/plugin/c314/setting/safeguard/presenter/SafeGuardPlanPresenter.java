/*
 * Drives the safeguard plan screen through the cloud push service. loadPlans fetches the list, and
 * PlanListHandler may call back into deletePlan and setPlanEnabled to turn off extra open plans.
 * applyPlan switches plan 1 on or off, and the off path also writes the given plan. The view field
 * is package-visible and read directly by the handlers.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardPlanView;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.platform.service.PushStatusService;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Talks to PushStatusService for safeguard plans. Every request is observed on AndroidSchedulers.mainThread() and
 * answered through the handler classes in this package.
 */
public class SafeGuardPlanPresenter implements SafeGuardPlanController {
    SafeGuardPlanView view;

    public SafeGuardPlanPresenter(SafeGuardPlanView view) {
        this.view = view;
    }


    public void deletePlan(int channel, Device device, SafeGuardPlan safeGuardPlan) {
        // Deletes by the plan's number. Success and failure both end in handlers that take no
        // action.
        PushStatusService.getInstance().delSafeGuardPlan(1, device.getDeviceId(), safeGuardPlan.getPlanNo()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelPlanResultHandler(this), new IgnoreErrorHandler(this));
    }

    /**
     * 获取安防计划的列表  每天都有的快速安防计划
     */
    @Override
    public void loadPlans(int channel, Device device) {
        PushStatusService.getInstance().getSafeGuardPlan(1, device.getDeviceId()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlanListHandler(this, device), new PlanListErrorHandler(this));
    }

    /**
     * device 这个设备
     *  safeGuardPlan 安防计划
     */
    @Override
    public void applyPlan(int channel, Device device, SafeGuardPlan safeGuardPlan) {
        // Only channel 100 turns plan 1 on and shows the plan on success. Any other value turns
        // plan 1 off and, once that succeeds, writes the plan through PlanSwitchOffHandler.
        if (channel == 100) {//开启
            PushStatusService.getInstance().setSafeGuardPlanSwitch(1, device.getDeviceId(), 1, true).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlanSwitchOnHandler(this, safeGuardPlan), new PlanSwitchOnErrorHandler(this));
        } else {
            PushStatusService.getInstance().setSafeGuardPlanSwitch(1, device.getDeviceId(), 1, false).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlanSwitchOffHandler(this, device, safeGuardPlan), new PlanSwitchOffErrorHandler(this));
        }
    }

    public void setPlanEnabled(Device device, int planNo, boolean open) {
        // Switches one plan by number. Both outcomes reach handlers that do nothing, so the caller
        // gets no feedback.
        PushStatusService.getInstance().setSafeGuardPlanSwitch(1, device.getDeviceId(), planNo, open).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySwitchResultHandler(this), new EmptySwitchErrorHandler(this));
    }
}
