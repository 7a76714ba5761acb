/*
 * Closes a CommonDialog after any button press, first calling SpecialVideoFragment.openOrderDetail
 * when the button is OK. Any other button only dismisses the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class OkDialogDismissListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    OkDialogDismissListener(SpecialVideoFragment fragment) {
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
