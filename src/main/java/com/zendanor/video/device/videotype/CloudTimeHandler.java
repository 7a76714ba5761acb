/*
 * Handler bound to a given looper that copies the timeline's current time into the fragment's time
 * text when it receives message 8.
 */
package com.zendanor.video.device.videotype;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CloudTimeHandler extends Handler {
    final CloudAndSdFragment fragment;

    CloudTimeHandler(CloudAndSdFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code, or a false needsTimelineRefresh, leaves the text unchanged.
        if (msg.what == 8 && this.fragment.needsTimelineRefresh) {
            fragment.onTimeTextUpdated(fragment.timeLineView.getTime().toString());
        }
    }
}
