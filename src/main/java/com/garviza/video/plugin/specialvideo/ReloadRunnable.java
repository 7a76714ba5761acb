/*
 * Shows the code-failure message on the activity reached through owner.listener.host, without
 * resetting state or closing activities.
 */
package com.garviza.video.plugin.specialvideo;

class ReloadRunnable implements Runnable {
    final HmsCodeResultRunnable owner;

    ReloadRunnable(HmsCodeResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.host.activity.showGetHmsCodeFailed();
    }
}
