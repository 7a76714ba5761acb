/*
 * Turns a fetched status code into a switch state for the presenter's view and logs the raw code.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import com.velravik.sdk.device.service.response.GetDVKitStatusResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetDvKitStatusSuccessCallback implements Action1<GetDVKitStatusResponse> {
    final DvKitPresenter presenter;

    GetDvKitStatusSuccessCallback(DvKitPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(GetDVKitStatusResponse response) {
        if (presenter.view != null) {
            // Only 1 and 0 reach the view; for example, a status of 2 changes nothing and is only
            // logged.
            if (response.getStatus() == 1) {
                presenter.view.showDvKitStatus(true);
            }
            if (response.getStatus() == 0) {
                presenter.view.showDvKitStatus(false);
            }
        }
        LogUtil.d(DvKitPresenter.LOG_TAG, "getDVKitStatus success status = " + response.getStatus());
    }
}
