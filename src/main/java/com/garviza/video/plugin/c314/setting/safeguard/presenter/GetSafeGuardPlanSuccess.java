/*
 * Turns the server's array of guard plans for one device into a three-slot MergedPlatformGuardPlan
 * and hands it to the view. With two or more plans, plan number 1 goes to slot 0 and the others
 * fill slots 1 and 2 in array order. A lone plan goes to slot 0 whatever its number. With three or
 * more plans, each plan that finds no free slot is deleted on the server through the presenter,
 * using this callback's device id. Every branch, including an empty array, ends in onPlanLoaded.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.platform.result.v5.push.GetSafeGuardPlanResult;
import com.velravik.sdk.utils.LogUtil;
import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;

class GetSafeGuardPlanSuccess implements rx.functions.Action1<GetSafeGuardPlanResult> {
    final MergedGuardPlanPresenter presenter;
    /**
     * Device whose plans were loaded; it is needed again to address the deletion of surplus plans.
     */
    final String deviceId;

    GetSafeGuardPlanSuccess(MergedGuardPlanPresenter presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void call(GetSafeGuardPlanResult result) {
        SafeGuardPlan[] safeGuardPlans = result.getSafeGuardPlanArray();
        MergedPlatformGuardPlan mergedPlan;
        // Three or more plans: keep plan 1 plus the first two others. With plan numbers [2, 3, 1,
        // 4], 2 goes to slot 1, 3 to slot 2, 1 to slot 0, and 4 is deleted. With no plan 1, slot 0
        // stays null, so [2, 3, 4] keeps 2 and 3 and deletes 4.
        if (safeGuardPlans.length >= 3) {
            SafeGuardPlan[] copy = new SafeGuardPlan[3];
            // The delete request's action is i plus 171, so each surplus position in the array
            // gets a different action value.
            for (int i = 0; i < safeGuardPlans.length; i++) {
                SafeGuardPlan safeGuardPlan = safeGuardPlans[i];
                // A second plan numbered 1 overwrites slot 0 instead of taking another slot, so
                // the earlier one drops out of the merged plan without a delete request.
                if (safeGuardPlan.getPlanNo() == 1) {
                    copy[0] = safeGuardPlan;
                } else if (copy[1] == null) {
                    copy[1] = safeGuardPlan;
                } else if (copy[2] == null) {
                    copy[2] = safeGuardPlan;
                } else {
                    // 计划数大于3时删除多余的计划
                    presenter.deleteSafeGuardPlan(i + 171, deviceId, safeGuardPlan.getPlanNo());
                }
            }
            // Any slot still unfilled here is passed to the constructor as null.
            mergedPlan = new MergedPlatformGuardPlan(copy[0], copy[1], copy[2]);
            LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||getMergedPlatformGuardPlan success safeGuardPlans.length == 3");
        } else if (safeGuardPlans.length == 2) {
            // With exactly two plans, plan 1 takes slot 0, the other takes slot 1, and slot 2
            // stays null. If neither is plan 1, they fill slots 1 and 2 in array order and slot 0 stays null.
            SafeGuardPlan[] copy = new SafeGuardPlan[3];
            for (SafeGuardPlan safeGuardPlan : safeGuardPlans) {
                if (safeGuardPlan.getPlanNo() == 1) {
                    copy[0] = safeGuardPlan;
                } else if (copy[1] == null) {
                    copy[1] = safeGuardPlan;
                } else {
                    copy[2] = safeGuardPlan;
                }
            }
            mergedPlan = new MergedPlatformGuardPlan(copy[0], copy[1], copy[2]);
            LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||getMergedPlatformGuardPlan success safeGuardPlans.length == 2");
        } else if (safeGuardPlans.length == 1) {
            // The single plan lands in slot 0 whatever its plan number; slots 1 and 2 are null.
            mergedPlan = new MergedPlatformGuardPlan(safeGuardPlans[0], null, null);
            LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||getMergedPlatformGuardPlan success safeGuardPlans.length == 1");
        } else {
            // An empty array yields a plan from the no-argument constructor, and it is still
            // delivered to the view as a successful load, not an error.
            mergedPlan = new MergedPlatformGuardPlan();
            LogUtil.s(MergedGuardPlanPresenter.TAG, "pxl||getMergedPlatformGuardPlan failed safeGuardPlans.length == 0");
        }
        LogUtil.d(MergedGuardPlanPresenter.TAG, "pxl||getMergedPlatformGuardPlan success mergedPlan = " + mergedPlan);
        // This runs on the Android main thread because getPlan observes the request there.
        presenter.view.onPlanLoaded(mergedPlan);
    }
}
