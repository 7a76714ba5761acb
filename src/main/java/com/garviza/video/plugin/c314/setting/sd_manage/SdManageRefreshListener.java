package com.garviza.video.plugin.c314.setting.sd_manage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads the plans for the activity's device and plan type.
 */
class SdManageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SdManageActivity activity1;

    SdManageRefreshListener(SdManageActivity activity) {
        activity1 = activity;
    }

    @Override
    public void onRefresh() {
        activity1.presenter.getRecordPlan(activity1.deviceId, activity1.sdPlanType);
    }
}
