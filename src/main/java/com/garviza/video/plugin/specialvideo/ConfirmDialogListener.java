/*
 * Handles the face-decoration confirm dialog. Only OK opens the fragment's face-decorate screen,
 * and the dialog closes whichever button was pressed.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ConfirmDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    ConfirmDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            this.fragment.openFaceDecorate();
        }
        dialog.dismiss();
    }
}
