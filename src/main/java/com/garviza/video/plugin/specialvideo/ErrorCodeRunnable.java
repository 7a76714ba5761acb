/*
 * Maps the error code it was built with to a reaction on the activity reached through
 * owner.listener.host: -1000 only resets state, -1006 and -2006 reset and show the trial-ended
 * notice, and any other code shows the code failure and finishes every activity.
 */
package com.garviza.video.plugin.specialvideo;

import com.zendanor.video.util.ActivityStack;

class ErrorCodeRunnable implements Runnable {
    final HmsCodeResultRunnable owner;
    final int errorCode;

    ErrorCodeRunnable(HmsCodeResultRunnable owner,
                      int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (errorCode == -1000) {
            owner.listener.host.activity.resetState();
        } else if (errorCode == -1006 || errorCode == -2006) {
            owner.listener.host.activity.resetState();
            owner.listener.host.activity.showTrialEnded();
        } else {
            owner.listener.host.activity.showGetHmsCodeFailed();
            ActivityStack.finishAllActivities();
        }
    }
}
