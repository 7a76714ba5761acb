/*
 * Resolves the talk confirmation dialog. OK passes fragment.device to talkPresenter.confirmTalk,
 * while any other button marks talk as cancelled and hides verticalCmdRl. The dialog is dismissed
 * in both cases.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ConfirmTalkDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    ConfirmTalkDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.talkPresenter.confirmTalk(fragment.device);
        } else {
            fragment.setTalkCancelled(true);
            fragment.verticalCmdRl.setVisibility(View.GONE);
        }
        dialog.dismiss();
    }
}
