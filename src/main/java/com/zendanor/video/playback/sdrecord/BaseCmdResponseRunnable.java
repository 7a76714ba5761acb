/*
 * Carries one command response from the presenter's onCmdResponse to the main looper, then hands
 * it to the playback view's showCmdResult if the presenter has one.
 */
package com.zendanor.video.playback.sdrecord;

import com.velravik.sdk.device.service.BaseCmdResponse;

class BaseCmdResponseRunnable implements Runnable {
    final CloudAndSdPresenter presenter;
    final BaseCmdResponse response;

    BaseCmdResponseRunnable(CloudAndSdPresenter presenter, BaseCmdResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void run() {
        if (this.presenter.baseView != null) {
            this.presenter.baseView.showCmdResult(this.response);
        }

    }
}
