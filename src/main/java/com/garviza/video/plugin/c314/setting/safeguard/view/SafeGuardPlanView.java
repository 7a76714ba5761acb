/*
 * Display callbacks that show one guard plan, or one plan at a list position, and the start and
 * end times as text.
 */
package com.garviza.video.plugin.c314.setting.safeguard.view;

import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.zendanor.video.mvp.view.IBaseView;

public interface SafeGuardPlanView extends IBaseView {
    void showEndTime(String time);

    void showPlan(SafeGuardPlan safeGuardPlan);

    void showPlanAt(SafeGuardPlan safeGuardPlan, int position);

    void showStartTime(String time);
}
