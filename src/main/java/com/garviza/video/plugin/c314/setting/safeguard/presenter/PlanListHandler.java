/*
 * Handles the plan list fetched by loadPlans and keeps at most one open plan shown. When the main
 * switch is open, the first plan whose own switch is open is classified and passed to
 * view.showPlanAt. Each later open plan is turned off through the presenter, by switching off plan
 * 1 or deleting any other plan number. When the main switch is closed, no plan is shown or
 * changed.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.v5.push.GetSafeGuardPlanResult;
import rx.functions.Action1;

class PlanListHandler implements Action1<GetSafeGuardPlanResult> {
    final SafeGuardPlanPresenter presenter;
    /**
     * Device whose plans were fetched, reused as the target of the follow-up switch and delete
     * calls.
     */
    final Device device;

    PlanListHandler(SafeGuardPlanPresenter presenter, Device device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void call(GetSafeGuardPlanResult getSafeGuardPlanResult) {
        // Counts open plans already shown. It is 0 only until the first open plan is classified,
        // so every later open plan takes the clean-up branch.
        int j = 0;
        for (int i = 0; i < getSafeGuardPlanResult.getSafeGuardPlanArray().length; i++) {
            if (getSafeGuardPlanResult.isMainSwitchOpen() && getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getOpenStatus()) {
                if (j == 0) {
                    j++;  //日期是否每天都有
                    int itemCount = 0;
                    // Counts the days set among the first seven flags of getPlanExistOfDays. The
                    // array needs at least seven entries, or indexing throws.
                    for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
                        if (getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getPlanExistOfDays()[dayIndex]) {
                            itemCount++;
                        }
                    }
                    // With all seven days set, the start and keep times pick category 0 to 3,
                    // matched in either hh:mm or hh:mm:ss form. For example, start "08:00:00" with
                    // keep "18:30:00" gives 1, while start "09:00" gives 3.
                    if (itemCount == 7) {
                        if ((getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getStartTime().equals("00:00") || getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getStartTime().equals("00:00:00")) && (getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getKeepTime().equals("24:00") || getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getKeepTime().equals("24:00:00"))) { //全时段
                            presenter.view.showPlanAt(getSafeGuardPlanResult.getSafeGuardPlanArray()[i], 0);
                        } else if ((getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getStartTime().equals("08:00") || getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getStartTime().equals("08:00:00")) && (getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getKeepTime().equals("18:30") || getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getKeepTime().equals("18:30:00"))) {   //白天
                            presenter.view.showPlanAt(getSafeGuardPlanResult.getSafeGuardPlanArray()[i], 1);
                        } else if ((getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getStartTime().equals("20:00") || getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getStartTime().equals("20:00:00")) && (getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getKeepTime().equals("06:30") || getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getKeepTime().equals("06:30:00"))) { //夜晚
                            presenter.view.showPlanAt(getSafeGuardPlanResult.getSafeGuardPlanArray()[i], 2);
                        } else {
                            presenter.view.showPlanAt(getSafeGuardPlanResult.getSafeGuardPlanArray()[i], 3);
                        }
                    } else if (itemCount == 0) {
                        // No day set gives 4, and one to six days set falls through to 3 below.
                        presenter.view.showPlanAt(getSafeGuardPlanResult.getSafeGuardPlanArray()[i], 4);
                    } else {
                        //自定义
                        presenter.view.showPlanAt(getSafeGuardPlanResult.getSafeGuardPlanArray()[i], 3);
                    }
                } else {
                    // Plan 1 is only switched off, while any other plan number is deleted
                    // outright. Neither change alters the plan already shown.
                    if (getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getPlanNo() == 1) {
                        presenter.setPlanEnabled(device, getSafeGuardPlanResult.getSafeGuardPlanArray()[i].getPlanNo(), false);
                    } else {
                        presenter.deletePlan(1, device, getSafeGuardPlanResult.getSafeGuardPlanArray()[i]);
                    }
                }
            }
        }
    }
}
