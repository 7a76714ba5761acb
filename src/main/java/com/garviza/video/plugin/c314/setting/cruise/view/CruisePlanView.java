package com.garviza.video.plugin.c314.setting.cruise.view;

import com.garviza.video.plugin.c314.setting.cruise.model.CruisePlanList;

/**
 * Screen side of CruisePlanRepositoryImpl: the loaded cruise plans and the result of saving one.
 */
public interface CruisePlanView {
    void showCruisePlan(CruisePlanList cruisePlanList);

    void showPlanLoadFailed(String errMsg);

    void onSetPlanSuccess();

    void onSetPlanFailed(String errMsg);
}
