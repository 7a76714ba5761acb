/*
 * Handles a CommonDialog for SpecialVideoFragment2: OK opens the house guard settings through the
 * fragment, and every button press then dismisses the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class LandDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    LandDialogListener(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.openHouseGuardSettings();
        }
        dialog.dismiss();
    }
}
