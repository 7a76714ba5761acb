/*
 * Success callback of disableCloud: the StopCloudServiceResult is not inspected, and when the
 * presenter still holds a view it is asked to refresh its cloud display.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.velravik.sdk.platform.result.cloud.StopCloudServiceResult;

import rx.functions.Action1;

class StopCloudServiceAction implements Action1<StopCloudServiceResult> {

    final HistoryPresenter presenter;

    StopCloudServiceAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(StopCloudServiceResult stopCloudServiceResult) {
        if (presenter.view != null) {
            presenter.view.onCloudRefresh();
        }
    }
}
