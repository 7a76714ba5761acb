/*
 * CommonDialog listener in which OK calls fragment.openOrderDetail. Every button, OK included,
 * then dismisses the dialog, the same behaviour as OkDialogDismissListener.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class OkDialogCloseListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    OkDialogCloseListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.openOrderDetail();
        }
        dialog.dismiss();
    }
}
