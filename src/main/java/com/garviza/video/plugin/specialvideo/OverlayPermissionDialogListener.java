/*
 * Handles the overlay-permission prompt. OK opens the system screen for letting this package draw
 * over other apps, and a toast appears if that screen cannot be opened. The dialog closes for
 * every button.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.dialog.HwCommonDialog;
import com.zendanor.video.util.ToastUtil;

class OverlayPermissionDialogListener implements HwCommonDialog.ButtonListener {
    final SpecialVideoFragment fragment;

    OverlayPermissionDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(HwCommonDialog commonDialog2, View view, HwCommonDialog.DialogButton dialogButton) {
        if (dialogButton == HwCommonDialog.DialogButton.OK) {
            try {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                // The package: URI opens the settings screen for this app alone, using the package
                // name from the application singleton.
                intent.setData(Uri.parse("package:" + VelravikApplication.getInstance().getPackageName()));
                this.fragment.getActivity().startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showShortResource(this.fragment.getContext(), R.string.smarthome_pip_permission_jump_fail);
                e.printStackTrace();
            }
        }
        commonDialog2.dismiss();
    }
}
