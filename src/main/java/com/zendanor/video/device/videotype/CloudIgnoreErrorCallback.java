/*
 * Error handler for the cloud info request that does nothing, so a failed request leaves the
 * screen as it was.
 */
package com.zendanor.video.device.videotype;

import rx.functions.Action1;

class CloudIgnoreErrorCallback implements Action1<Throwable> {

    final CloudServiceClickListener owner;

    CloudIgnoreErrorCallback(CloudServiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
