/*
 * Combiner for Observable.zip in checkCloudAndLoad. It pairs the cloud info with a free flag that
 * is true only when the free-service result's state is exactly 0; any other value gives false.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.velravik.sdk.cloud.v5.GetFreeServiceStateResult;
import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Func2;

class CloudStateZipper implements Func2<CloudInfo, GetFreeServiceStateResult, WarningMessagePresenter.CloudStatePair> {
    final WarningMessagePresenter presenter;

    CloudStateZipper(WarningMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public WarningMessagePresenter.CloudStatePair call(CloudInfo cloud, GetFreeServiceStateResult freeResult) {
        return new WarningMessagePresenter.CloudStatePair(cloud, freeResult.getState() == 0);
    }
}
