/*
 * Receives the get-conf reply on the main thread and turns it into a CruiseConfig for the view's
 * onGetCruiseConfig, or passes an error's message to showLoadFailed.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.garviza.video.plugin.c314.setting.cruise.model.CruiseConfig;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetCruiseConfResponse;

import rx.Subscriber;

class GetCruiseConfSubscriber extends Subscriber<BaseCmdResponse> {
    final CruiseConfRepositoryImpl repository;

    GetCruiseConfSubscriber(CruiseConfRepositoryImpl cruiseConfRepositoryImpl) {
        this.repository = cruiseConfRepositoryImpl;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        if (this.repository.view != null) {
            this.repository.view.showLoadFailed(e.getMessage());
        }
    }

    @Override // rx.Observer
    public void onNext(BaseCmdResponse baseCmdResponse) {
        // Expects the getCruiseConf stream to emit a GetCruiseConfResponse; any other
        // BaseCmdResponse subtype would throw ClassCastException at this cast.
        GetCruiseConfResponse getCruiseConfResponse = (GetCruiseConfResponse) baseCmdResponse;
        CruiseConfig cruiseConfig = new CruiseConfig();
        // Only mode, hasStatus and status are copied; channel and stay duration keep their
        // defaults of 0 and false.
        cruiseConfig.setMode(getCruiseConfResponse.getMode());
        cruiseConfig.setHasStatus(getCruiseConfResponse.isHas_status());
        cruiseConfig.setStatus(getCruiseConfResponse.getStatus());
        if (this.repository.view != null) {
            this.repository.view.onGetCruiseConfig(cruiseConfig);
        }
    }
}
