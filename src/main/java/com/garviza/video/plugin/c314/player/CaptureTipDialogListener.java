/*
 * Handles a click on a CommonDialog: an OK click stores the int 1 under the key
 * "capture_record_tips" in the activity's ConfigStore, and every click, OK or not, then dismisses
 * the dialog.
 */
package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;

class CaptureTipDialogListener implements CommonDialog.Listener {

    final PlayerPresenter presenter;

    CaptureTipDialogListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            ConfigStore.getInstance(presenter.fragment.getActivity())
                    .saveInt("capture_record_tips", 1);
        }
        dialog.dismiss();
    }
}
