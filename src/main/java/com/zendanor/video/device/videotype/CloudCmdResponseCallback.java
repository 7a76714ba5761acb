package com.zendanor.video.device.videotype;

import com.velravik.sdk.device.service.BaseCmdResponse;
import rx.functions.Action1;

/**
 * Any command response resumes the SD card's loading (its status, then its records), whatever its content.
 */
class CloudCmdResponseCallback implements Action1<BaseCmdResponse> {
    final CloudAndSdFragment fragment;

    CloudCmdResponseCallback(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        fragment.cloudPresenter.refresh();
    }
}
