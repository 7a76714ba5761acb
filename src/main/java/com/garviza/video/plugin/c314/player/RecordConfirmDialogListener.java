/*
 * Answers a record confirmation dialog: OK asks the presenter's fragment to start recording for
 * the presenter's current device id, and any other button cancels the recording; the dialog is
 * dismissed either way.
 */
package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class RecordConfirmDialogListener implements CommonDialog.Listener {

    final PlayerPresenter presenter;

    RecordConfirmDialogListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK){

            presenter.fragment.startRecord(presenter.deviceId);
        }else {

            presenter.fragment.cancelRecord();
        }
        dialog.dismiss();
    }
}
