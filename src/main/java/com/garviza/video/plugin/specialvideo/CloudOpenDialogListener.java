/*
 * Confirm dialog listener for the video fragment: pressing OK opens cloud and SD storage through
 * the fragment, and any button press dismisses the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class CloudOpenDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    CloudOpenDialogListener(SpecialVideoFragment specialvideofragment) {
        fragment = specialvideofragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.openCloudAndSd();
        }
        dialog.dismiss();
    }
}
