/*
 * Handles the common dialog's buttons. OK starts playback through the fragment's presenter, and
 * other buttons do nothing beyond closing.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.HwCommonDialog;

class DismissOkCallback implements HwCommonDialog.ButtonListener {
    final SpecialVideoFragment2 fragment;

    DismissOkCallback(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(HwCommonDialog dialog, View view, HwCommonDialog.DialogButton button) {
        if (button == HwCommonDialog.DialogButton.OK) {
            fragment.presenter.startPlay();
        }
        // Runs after the OK branch, so the dialog closes whether or not playback was started.
        dialog.dismiss();
    }
}
