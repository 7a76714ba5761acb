/*
 * Button handler for the same back-to-live dialog when the player is not in cloud mode; OK still
 * clears cloudRecordInfo and switches to live video, as LeaveCloudDialogListener does.
 */
package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class OtherModeLeaveCloudDialogListener implements CommonDialog.Listener {

    final PlayerPresenter presenter;

    OtherModeLeaveCloudDialogListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {

        if (buttonType == CommonDialog.ButtonType.OK){

            // OK leaves the cloud record, whichever one is in cloudRecordInfo at click time.
            PlayerPresenter.leaveCloudRecord(presenter, presenter.cloudRecordInfo);
        }
        // Any button closes the dialog.
        dialog.dismiss();
    }
}
