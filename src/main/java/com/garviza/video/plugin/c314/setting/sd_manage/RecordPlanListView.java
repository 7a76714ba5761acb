/*
 * Callbacks the plan list screen implements for loading, error, empty, plan-list and
 * refresh-finished states.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import com.velravik.sdk.device.bean.RecordPlan;

import java.util.List;

public interface RecordPlanListView {

    void showLoading();

    void showError(String msg);

    void hideLoading();

    void showRecordPlans(List<RecordPlan> plans);

    void showEmpty();

    void onRefreshDone();
}
