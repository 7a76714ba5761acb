/*
 * Any button of the info dialog only dismisses that dialog. The button and view arguments are not
 * checked, and the fragment is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class WarnRecordDialogButtonListener implements VelravikInfoDialog.ButtonListener {
    final WarnRecordFragment fragment;

    WarnRecordDialogButtonListener(WarnRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View v,
                              VelravikInfoDialog.DialogButton button) {
        dialog.dismiss();
    }
}
