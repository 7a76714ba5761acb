package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

/**
 * Whichever button is pressed, the host activity is finished.
 */
class CloudDialogFinishListener implements InfoDialog.ButtonListener {
    final CloudAndSdFragment fragment;

    CloudDialogFinishListener(CloudAndSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(InfoDialog dialog, View v,
                              InfoDialog.DialogButton button) {
        fragment.getActivity().finish();
    }
}
