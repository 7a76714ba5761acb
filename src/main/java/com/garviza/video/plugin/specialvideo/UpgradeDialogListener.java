/*
 * Handles the firmware update prompt. OK launches another app's device upgrade screen through an
 * explicit component, and any other button asks upgradePresenter to remind later for this device
 * and payload. The dialog is dismissed afterwards in both cases.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.zendanor.video.dialog.FirmwareUpdateDialog;

class UpgradeDialogListener implements FirmwareUpdateDialog.ButtonListener {
    final SpecialVideoFragment fragment;
    final String payload;

    UpgradeDialogListener(SpecialVideoFragment specialVideoFragment, String payload) {
        fragment = specialVideoFragment;
        this.payload = payload;
    }

    @Override
    public void onButtonClick(FirmwareUpdateDialog firmwareUpdateDialog, View view, FirmwareUpdateDialog.DialogButton dialogButton) {
        if (dialogButton == FirmwareUpdateDialog.DialogButton.OK) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.smarthome", "com.huawei.smarthome.about.DeviceUpgradeActivity"));
            // Skipped if the fragment is no longer attached, since getActivity() is then null.
            if (fragment.getActivity() != null) {
                fragment.getActivity().startActivity(intent);
            }
        } else {
            fragment.upgradePresenter.remindLater(fragment.did, payload);
        }

        firmwareUpdateDialog.dismiss();
    }
}
