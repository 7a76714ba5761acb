/*
 * Success path of the second plan write from ApplyFirstPlanAction: calls showLoading on the
 * presenter's view if one is set, and leaves the response unused.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class SetPlanSuccessAction implements Action1<BaseCmdResponse> {
    final ApplyFirstPlanAction parent;

    SetPlanSuccessAction(ApplyFirstPlanAction owner) {
        this.parent = owner;
    }

    @Override
    public void call(BaseCmdResponse baseSdkResponse) {
        if (this.parent.presenter.view != null) {
            this.parent.presenter.view.showLoading();
        }
    }
}
