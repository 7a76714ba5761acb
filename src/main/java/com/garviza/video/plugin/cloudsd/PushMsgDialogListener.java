/*
 * Handles a dialog about a push message: OK opens the warning record list for the stored device,
 * message and position, and every button closes the dialog.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.dialog.CommonDialog;

class PushMsgDialogListener implements CommonDialog.Listener {
    final MessageNotifyListener outer;
    final String deviceId;
    final PushMsg msg;
    final int position;

    PushMsgDialogListener(MessageNotifyListener outer, String deviceId, PushMsg msg, int position) {
        this.outer = outer;
        this.deviceId = deviceId;
        this.msg = msg;
        this.position = position;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            // Other buttons only dismiss and report nothing back, unlike DeviceDialogListener,
            // which calls onCancel.
            this.outer.fragment.startWarnRecordList(this.deviceId, this.msg, this.position);
        }

        dialog.dismiss();
    }
}
