package com.zendanor.video.device.videotype;

import rx.functions.Action1;

/**
 * A failure also resumes the SD card's loading (its status, then its records), so an error does not halt it.
 */
class CloudFailureCallback implements Action1<Throwable> {
    final CloudAndSdFragment fragment;

    CloudFailureCallback(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.cloudPresenter.refresh();
    }
}
