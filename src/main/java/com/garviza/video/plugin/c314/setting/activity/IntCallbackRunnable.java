/*
 * When run, shows the held int as an error code on the activity reached through the owning
 * callback.
 */
package com.garviza.video.plugin.c314.setting.activity;

class IntCallbackRunnable implements Runnable {
    final PushNotificationCallback owner;
    final int value;

    IntCallbackRunnable(PushNotificationCallback owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        this.owner.activity.showErrorCode(this.value);
    }
}
