/*
 * Handles the overlay-permission tip dialog. A ticked checkbox tells overlayChecker to stop
 * showing the tip, whichever button was pressed. OK opens the system overlay-permission settings
 * for this app, and the dialog is dismissed on every path.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.VelravikApplication;

import com.zendanor.video.dialog.ConfirmCheckDialog;

class OverlayPermissionCheckDialogListener implements ConfirmCheckDialog.ButtonListener {
    final SpecialVideoFragment fragment;

    OverlayPermissionCheckDialogListener(SpecialVideoFragment specialVideoFragment) {
        fragment = specialVideoFragment;
    }

    @Override
    public void onButtonClick(ConfirmCheckDialog confirmCheckDialog, View view, ConfirmCheckDialog.DialogButton dialogButton) {
        if (confirmCheckDialog.isChecked()) {
            fragment.overlayChecker.ignoreOverlayTip(fragment.getContext());
        }

        if (dialogButton == ConfirmCheckDialog.DialogButton.OK) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The data URI has the form package:<app package name>, which points the settings
            // screen at this app's own entry.
            intent.setData(Uri.parse(new StringBuilder().append("package:").append(VelravikApplication.getInstance().getPackageName()).toString()));
            fragment.getActivity().startActivity(intent);
        }

        confirmCheckDialog.dismiss();
    }
}
