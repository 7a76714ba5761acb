/*
 * Swipe-to-refresh handler that asks the activity's presenter to fetch plans again for its
 * deviceId and recordChannel.
 */
package com.zendanor.video.settings.sd_manage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新监听器
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SdManageActivity activity;

    RefreshListener(SdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped later, by showPlans or showEmptyState.
        activity.planPresenter.fetchPlans(activity.deviceId, activity.recordChannel);

    }
}
