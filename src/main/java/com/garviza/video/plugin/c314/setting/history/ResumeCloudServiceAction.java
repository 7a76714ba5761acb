/*
 * Success callback of enableCloud: the ResumeCloudServiceResult is not inspected, and if the
 * presenter's view is set, it is told that the cloud task has ended.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.velravik.sdk.platform.result.cloud.ResumeCloudServiceResult;

import rx.functions.Action1;

class ResumeCloudServiceAction implements Action1<ResumeCloudServiceResult> {

    final HistoryPresenter presenter;

    ResumeCloudServiceAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ResumeCloudServiceResult resumeCloudServiceResult) {
        if (presenter.view != null) {
            presenter.view.onCloudTaskEnd();
        }
    }
}
