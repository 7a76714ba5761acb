/*
 * When run, hides the settings activity's content, then shows a short toast of the delete_dev_fail
 * string followed by a space and the given message.
 */
package com.zendanor.video.settings;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class DeleteDeviceFailRunnable implements Runnable {
    final SettingActivity activity;

    final String message;

    DeleteDeviceFailRunnable(final SettingActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.hideContent();
        ToastUtil.showShortMessage(this.activity.getApplicationContext(), this.activity.getString(R.string.delete_dev_fail) + " " + this.message);
    }
}
