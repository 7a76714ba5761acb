/*
 * Button handler PlayerPresenter sets on its mobile-data stop dialog in landscape; the portrait
 * dialog gets StopDialogListener instead.
 */
package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class LandStopDialogListener implements CommonDialog.Listener {

    final PlayerPresenter presenter;

    /**
     * Keeps the presenter so a click acts on its state at that moment.
     */
    LandStopDialogListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            // Only OK restarts live video. Every button then dismisses the dialog.
            presenter.startLiveVideo();
        }
        dialog.dismiss();
    }
}
