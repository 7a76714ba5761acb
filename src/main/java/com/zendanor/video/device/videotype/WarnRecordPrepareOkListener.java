package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

/**
 * Button listener of the "record preparing" dialog: any button dismisses the dialog, and the
 * dialog's dismiss listener then finishes the host activity.
 */
class WarnRecordPrepareOkListener implements VelravikInfoDialog.ButtonListener {
    final WarnRecordFragment fragment;

    WarnRecordPrepareOkListener(WarnRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton button) {
        dialog.dismiss();
    }
}
