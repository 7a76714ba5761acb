/*
 * Screen callbacks the presenter drives around a request: loading on and off, then plans, an empty
 * state, an error or a save confirmation.
 */
package com.zendanor.video.settings.sd_manage;

import com.velravik.sdk.device.bean.RecordPlan;

import java.util.List;

public interface SdManageView {
    void showLoading();

    void hideLoading();

    void showPlans(List<RecordPlan> plans);

    void showError(String reason);

    void showEmptyState();

    void showPlanSetSuccess();
}
