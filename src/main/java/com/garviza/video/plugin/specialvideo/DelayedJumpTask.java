/*
 * Runnable that, when run, either requests an HMS code, if the static forceJump flag is set, or
 * starts the call session.
 */
package com.garviza.video.plugin.specialvideo;

class DelayedJumpTask implements Runnable {
    final VoipCallActivity activity;

    DelayedJumpTask(VoipCallActivity voipcallactivity) {
        activity = voipcallactivity;
    }

    @Override
    public void run() {
        if (VoipCallActivity.forceJump) {
            activity.requestHmsCode();
        } else {
            activity.startCallSession();
        }
    }
}
