/*
 * Posted to the UI thread by VoipStateCallback when the call message has expired; it shows a
 * timeout toast on that callback's activity and then finishes all activities.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class TimeoutRunnable implements Runnable {
    final VoipStateCallback owner;

    TimeoutRunnable(VoipStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showShortResource(owner.activity, R.string.timeout);
        ActivityStack.finishAllActivities();
    }
}
