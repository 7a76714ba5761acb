/*
 * Handles the pull-to-refresh gesture on the plan list by asking the activity's presenter to
 * reload the record plans for its device id and plan type.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SdManageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SdManageActivity activity;

    SdManageRefreshListener(SdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.getRecordPlan(activity.deviceId, activity.sdPlanType);
    }
}
