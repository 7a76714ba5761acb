/*
 * Callbacks the guard plan presenter and its request handlers use to report loaded plans, load
 * errors, finished saves and save errors; both save paths, all-day and separated, finish with
 * onAllDayPlanEnabled.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;

public interface MergedGuardPlanView {
    void onPlanLoaded(MergedPlatformGuardPlan plan);

    void onLoadError(Throwable throwable);

    void onAllDayPlanEnabled();

    void onSaveError(Throwable throwable);
}
