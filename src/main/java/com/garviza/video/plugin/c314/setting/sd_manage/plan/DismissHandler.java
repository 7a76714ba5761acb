/*
 * Android Handler that dismisses the RepeatPickerDialog it holds on any message, whatever the
 * message's what or payload.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.plan;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final RepeatPickerDialog dialog;
    DismissHandler(RepeatPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        dialog.dismiss();
    }
}
