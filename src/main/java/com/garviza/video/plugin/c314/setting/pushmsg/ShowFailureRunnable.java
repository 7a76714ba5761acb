/*
 * Shows the activity's error for the failure code that PushCallback stored in pushMode; it is
 * posted through runOnUiThread.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

class ShowFailureRunnable implements Runnable {
    final PushCallback callback;

    ShowFailureRunnable(PushCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showErrorCode(this.callback.activity.pushMode);
    }
}
