/*
 * Confirm dialog listener for the second video fragment: OK opens the house guard settings, and
 * the dialog is dismissed after any button press.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class HouseGuardDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    HouseGuardDialogListener(SpecialVideoFragment2 specialvideofragment2) {
        fragment = specialvideofragment2;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.openHouseGuardSettings();
        }
        dialog.dismiss();
    }
}
