/*
 * Error side of the cloud-info lookup that WarnRecordCloudOrderClickListener subscribes to: when
 * the lookup fails, no order page opens and no state changes.
 */
package com.zendanor.video.device.videotype;

import rx.functions.Action1;

class CloudOrderErrorAction implements Action1<Throwable> {
    final WarnRecordCloudOrderClickListener owner;

    CloudOrderErrorAction(WarnRecordCloudOrderClickListener warnRecordCloudOrderClickListener) {
        this.owner = warnRecordCloudOrderClickListener;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
