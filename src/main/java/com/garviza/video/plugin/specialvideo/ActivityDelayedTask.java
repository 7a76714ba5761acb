/*
 * Runnable that, when run, sends the SpecialVideoActivity given at construction on to
 * toOtherActivity.
 */
package com.garviza.video.plugin.specialvideo;

class ActivityDelayedTask implements Runnable {

    final SpecialVideoActivity activity;

    ActivityDelayedTask(SpecialVideoActivity target) {
        this.activity = target;
    }

    @Override
    public void run() {
        activity.toOtherActivity();
    }
}
