/*
 * Closes the hosting activity when any button of the info dialog is pressed.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class CloudDialogFinishListener implements VelravikInfoDialog.ButtonListener {
    final CloudAndSdFragment fragment;

    CloudDialogFinishListener(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View v,
                              VelravikInfoDialog.DialogButton button) {
        // The button argument is not checked, so every button of the dialog ends the screen the
        // same way.
        fragment.getActivity().finish();
    }
}
