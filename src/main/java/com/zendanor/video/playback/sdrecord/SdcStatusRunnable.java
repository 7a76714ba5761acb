/*
 * Carries a GetSdcStatusResponse from onSdcStatus to the main looper, where showSdcStatus displays
 * it if the presenter has a playback view.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.device.service.response.GetSdcStatusResponse;

class SdcStatusRunnable implements Runnable {
    final CloudAndSdPresenter presenter;
    final GetSdcStatusResponse sdcStatus;

    SdcStatusRunnable(CloudAndSdPresenter presenter, GetSdcStatusResponse sdcStatus) {
        this.presenter = presenter;
        this.sdcStatus = sdcStatus;
    }

    @Override
    public void run() {
        if (this.presenter.baseView != null) {
            this.presenter.baseView.showSdcStatus(this.sdcStatus);
        }

    }
}
