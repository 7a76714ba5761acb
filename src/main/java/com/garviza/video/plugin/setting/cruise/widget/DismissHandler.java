/*
 * Dismisses the given picker dialog whenever any message arrives, ignoring what the message holds.
 * It handles messages on the looper of the thread that created it.
 */
package com.garviza.video.plugin.setting.cruise.widget;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final RepeatPickerDialog dialog;

    DismissHandler(RepeatPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.dialog.dismiss();
    }
}
