package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class LeaveSdCardDialogListener implements CommonDialog.Listener {

    final PlayerPresenter presenter;

    LeaveSdCardDialogListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK){

            // Leaves whatever sdCardInfo holds when OK is clicked, not a value captured when the
            // dialog was built.
            PlayerPresenter.leaveSdCardRecord(presenter, presenter.sdCardInfo);
        }
        // Runs for every button, so any choice closes the dialog.
        dialog.dismiss();
    }
}
