/*
 * Handles the notify prompt, which has a checkbox. A ticked box saves the ignore choice through
 * the fragment's permissionHelper, OK also confirms through the presenter, and the dialog always
 * closes.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.ConfirmCheckDialog;

class NotifyDialogListener implements ConfirmCheckDialog.ButtonListener {
    final SpecialVideoFragment2 fragment;

    NotifyDialogListener(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(ConfirmCheckDialog confirmCheckDialog, View view, ConfirmCheckDialog.DialogButton dialogButton) {
        // The checkbox is read before the button is checked, so cancelling with the box ticked
        // still stores the ignore choice.
        if (confirmCheckDialog.isChecked()) {
            this.fragment.permissionHelper.saveIgnored(this.fragment.getContext());
        }
        if (dialogButton == ConfirmCheckDialog.DialogButton.OK) {
            this.fragment.playerPresenter.confirmNotify();
        }
        confirmCheckDialog.dismiss();
    }
}
