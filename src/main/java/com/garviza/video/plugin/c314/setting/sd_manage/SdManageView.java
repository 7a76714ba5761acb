/*
 * Callbacks to show a merged plan item, loading state and a saved-plan signal.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

public interface SdManageView {
    void bindPlanItem(MergedRecordPlan mergedPlan);

    void hideLoading();

    void onPlanSaved();

    void showLoading();
}
