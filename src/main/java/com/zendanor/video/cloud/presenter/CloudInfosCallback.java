/*
 * Success handler of the cloud-info load: it passes each emitted list to the presenter's view and
 * drops it when no view is set.
 */
package com.zendanor.video.cloud.presenter;

import com.zendanor.video.cloud.model.CloudInfo;

import java.util.List;

import rx.functions.Action1;

class CloudInfosCallback implements Action1<List<CloudInfo>> {

    final CloudPresenterImpl presenter;

    CloudInfosCallback(CloudPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<CloudInfo> cloudInfos) {
        if (presenter.view != null) {
            presenter.view.showCloudInfos(cloudInfos);
        }
    }
}
