/*
 * Success callback of loadCloudStatus: a non-null CloudInfo is passed to the view, and a null one
 * leaves the view unchanged.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Action1;

class LoadCloudRecordsAction implements Action1<CloudInfo> {

    final HistoryPresenter presenter;

    LoadCloudRecordsAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(CloudInfo cloudInfo) {
        if (cloudInfo != null) {
            presenter.view.showCloudInfo(cloudInfo);
        }
    }
}
