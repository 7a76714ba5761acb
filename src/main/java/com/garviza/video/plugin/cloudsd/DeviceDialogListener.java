/*
 * Handles the answer to a dialog about one device: OK confirms with the device id, any other
 * button cancels with the stored index and count, and the dialog then closes.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class DeviceDialogListener implements CommonDialog.Listener {
    final MessageNotifyListener outer;
    final String deviceId;
    /**
     * index and count are not checked here; they are only handed back to onCancel.
     */
    final int index;
    final int count;

    DeviceDialogListener(MessageNotifyListener outer, String deviceId, int index, int count) {
        this.outer = outer;
        this.deviceId = deviceId;
        this.index = index;
        this.count = count;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            this.outer.fragment.hasClipsOrFace.onConfirm(this.deviceId);
        } else {
            this.outer.fragment.hasClipsOrFace.onCancel(this.index, this.count);
        }

        dialog.dismiss();
    }
}
