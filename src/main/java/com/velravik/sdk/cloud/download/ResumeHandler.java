/*
 * Handler that, on message code 0, asks the helper to fetch the next speed-video batch using its
 * stored device, channel, next offset and segment count; any other code cancels pending code-0
 * messages.
 */
package com.velravik.sdk.cloud.download;

import android.os.Handler;
import android.os.Message;

class ResumeHandler extends Handler {
    final CloudRecordDownloadHelper owner;

    /**
     * The no-argument Handler constructor binds it to the Looper of the constructing thread.
     */
    ResumeHandler(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.fetchSpeedVideo(owner.deviceId, owner.channelNo, owner.nextOffset, owner.segmentCount, false);
        } else {
            this.removeMessages(0);
        }
    }
}
