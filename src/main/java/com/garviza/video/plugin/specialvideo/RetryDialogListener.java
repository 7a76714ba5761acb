/*
 * Dialog callback for SpecialVideoFragment2 that opens the cloud purchase flow on OK; whichever
 * button was pressed, the dialog is dismissed afterwards.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class RetryDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    RetryDialogListener(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.openCloudPurchase();
        }
        dialog.dismiss();
    }
}
