package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ExitDialogListener implements CommonDialog.Listener {

    final PlayerPresenter presenter;

    ExitDialogListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {

            // An active talk is stopped before the floating window is shown. The result of
            // stopTalk is ignored.
            if (presenter.isTalking()) {

                presenter.stopTalk();
            }
            presenter.showFloatWindow();
        }
        dialog.dismiss();
    }
}
