package com.zendanor.video.device.videotype;

import rx.functions.Action1;

/**
 * A failure also resumes cloud loading, so an error does not halt it.
 */
class CloudFailureCallback implements Action1<Throwable> {
    final CloudAndSdFragment fragment;

    CloudFailureCallback(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.cloudPresenter.showEmpty();
    }
}
