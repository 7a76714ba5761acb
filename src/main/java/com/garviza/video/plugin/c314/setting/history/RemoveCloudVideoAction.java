/*
 * Success callback of clearRecords: the RemoveCloudVideoResult is not read, and when the presenter
 * still holds a view it is told that the cloud videos were removed.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.velravik.sdk.platform.result.cloud.RemoveCloudVideoResult;

import rx.functions.Action1;

class RemoveCloudVideoAction implements Action1<RemoveCloudVideoResult> {

    final HistoryPresenter presenter;

    RemoveCloudVideoAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(RemoveCloudVideoResult result) {
        if (presenter.view != null) {
            presenter.view.onRemoveCloudSuccess();
        }
    }
}
