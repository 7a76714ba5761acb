/*
 * Error callback of loadCloudStatus: logs the throwable's text under the HistoryPresenter tag,
 * then asks the view to show its cloud loading state.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class LoadCloudRecordsErrorAction implements Action1<Throwable> {

    final HistoryPresenter presenter;

    LoadCloudRecordsErrorAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.e("HistoryPresenter", " throwable : " + throwable.toString());
        presenter.view.showCloudLoading();
    }
}
