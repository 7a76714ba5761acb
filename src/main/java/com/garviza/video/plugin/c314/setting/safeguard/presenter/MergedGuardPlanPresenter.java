/*
 * Loads and saves a device's guard plans through the push status service and reports back to a
 * MergedGuardPlanView. Every request is observed on the Android main thread and answered by a
 * small callback class that holds this presenter and uses its view field. Loading may trigger
 * deletions of surplus plans through deleteSafeGuardPlan. Saving either turns the all-day switch
 * on, or turns it off and then writes two separated plans in sequence; each step starts only from
 * the previous step's success callback.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import androidx.annotation.Nullable;

import com.velravik.sdk.platform.service.PushStatusService;
import com.velravik.sdk.utils.LogUtil;
import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;

public class MergedGuardPlanPresenter implements SafeGuardPlanApi {
    static final String TAG = "t";
    /**
     * Plan type sent with every all-day switch request made here.
     */
    private static final int DEFAULT_PLAN_TYPE = 1;
    /**
     * Package-visible so the callback classes can report to it; it is assigned in the constructor.
     */
    MergedGuardPlanView view;

    public MergedGuardPlanPresenter(MergedGuardPlanView view) {
        this.view = view;
    }

    @Override
    public void getPlan(int action,@Nullable String deviceId) {
        // A null device id is reported to the view as a load error instead of throwing, and no
        // request is made.
        if (deviceId == null) {
            view.onLoadError(new NullPointerException("assert failed: (deviceId == null)"));
            return;
        }
        PushStatusService.getInstance().getSafeGuardPlan(action,deviceId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GetSafeGuardPlanSuccess(this, deviceId), new GetSafeGuardPlanError(this));
    }

    /**
     * GetSafeGuardPlanSuccess uses this for plans beyond three; both callbacks ignore their
     * argument, so the view never learns the outcome of a deletion.
     */
    void deleteSafeGuardPlan(int action,String deviceId, int planNo) {
        PushStatusService.getInstance().delSafeGuardPlan(action,deviceId, planNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DelSafeGuardPlanSuccess(this), new DelSafeGuardPlanError(this));
    }

    @Override
    public void setPlan(int action,@Nullable String deviceId, @Nullable MergedPlatformGuardPlan plan) {
        // If either value is null, the save stops before any request and the problem is reported
        // through onLoadError.
        if (deviceId == null || plan == null) {
            view.onLoadError(new NullPointerException("pxl||assert failed: (deviceId == null || plan == null)"));
            return;
        }

        // step1: open or close all day plan
        if (plan.isAllDayPlan()) {
            LogUtil.d(TAG, "pxl||plan.isAllDayPlan()");
            // All-day plan: a single request switches plan type 1 on, and its success ends in
            // onAllDayPlanEnabled without writing any separated plan.
            PushStatusService.getInstance().setSafeGuardPlanSwitch(action,deviceId, DEFAULT_PLAN_TYPE, true)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SetAllDayPlanSwitchSuccess(this), new SetAllDayPlanSwitchError(this));
        } else {
            // step2: close all day plan, then set the separated plans
            LogUtil.d(TAG, "pxl||merged plan begin request chain");
            // Turning all-day off must succeed before the separated plans are written.
            // SetMergedPlanAllDaySuccess then sends the first plan with action + 1, and that
            // success sends the second with action + 2. A failure at any step stops the chain and
            // calls onSaveError.
            PushStatusService.getInstance().setSafeGuardPlanSwitch(action,deviceId, DEFAULT_PLAN_TYPE, false)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SetMergedPlanAllDaySuccess(this, action,deviceId, plan), new SetMergedPlanSwitchError(this));
        }
    }
}
