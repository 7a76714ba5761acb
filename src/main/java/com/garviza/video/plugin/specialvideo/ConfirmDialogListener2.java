/*
 * Handles a CommonDialog button press for SpecialVideoFragment2: only OK opens the cloud purchase
 * flow through the fragment, and every button, OK included, then dismisses the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

class ConfirmDialogListener2 implements com.zendanor.video.dialog.CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    ConfirmDialogListener2(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(com.zendanor.video.dialog.CommonDialog dialog, View v, com.zendanor.video.dialog.CommonDialog.ButtonType buttonType) {
        if (buttonType == com.zendanor.video.dialog.CommonDialog.ButtonType.OK) {
            fragment.openCloudPurchase();
        }
        dialog.dismiss();
    }
}
