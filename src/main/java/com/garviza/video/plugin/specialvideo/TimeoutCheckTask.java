/*
 * Runnable that checks whether an incoming call was answered: if the message status is not ACCEPT
 * and the activity is not destroyed, it shows a no-answer notification, logs the timeout and
 * closes every activity.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.zendanor.video.util.ActivityStack;

class TimeoutCheckTask implements Runnable {
    final VoipCallActivity activity;

    TimeoutCheckTask(VoipCallActivity voipcallactivity) {
        activity = voipcallactivity;
    }

    @Override
    public void run() {
        if (activity.msgStatus != MsgStatus.ACCEPT && !activity.isDestroyed()) {
            activity.showStatusNotification(activity, MsgStatus.NO_ANSWER);
            Log.save(VoipCallActivity.TAG, "timeout no answer");
            ActivityStack.finishAllActivities();
        }
    }
}
