package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

/**
 * Dialog listener for SpecialVideoFragment2. OK opens the multi-screen view, and any button
 * dismisses the dialog.
 */
class Fragment2ConfirmListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    Fragment2ConfirmListener(SpecialVideoFragment2 target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(CommonDialog msgDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.openMultiScreen();
        }
        // Dismissal happens for every button, after any multi-screen call, so cancel only closes
        // the dialog.
        msgDialog.dismiss();
    }
}
