/*
 * Handles the firmware update dialog. OK opens another app's device upgrade screen by explicit
 * component name, and any other button asks the upgrade presenter to remind later for this device
 * and serial. The dialog closes either way.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.zendanor.video.dialog.FirmwareUpdateDialog;

class UpgradeDialogCallback implements FirmwareUpdateDialog.ButtonListener {
    final SpecialVideoFragment2 fragment;
    final String sn;

    UpgradeDialogCallback(SpecialVideoFragment2 fragment, String sn) {
        this.fragment = fragment;
        this.sn = sn;
    }

    @Override
    public void onButtonClick(FirmwareUpdateDialog dialog, View view, FirmwareUpdateDialog.DialogButton button) {
        if (button == FirmwareUpdateDialog.DialogButton.OK) {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName("com.huawei.smarthome", "com.huawei.smarthome.about.DeviceUpgradeActivity");
            intent.setComponent(componentName);
            // getActivity is null once the fragment is detached, and then nothing is launched.
            if (fragment.getActivity() != null) {
                fragment.getActivity().startActivity(intent);
            }
        } else {
            // Uses the static smarthome device id together with the sn given at construction.
            fragment.upgradePresenter.remindLater(SpecialVideoFragment2.getSmarthomeDeviceId(), sn);
        }
        dialog.dismiss();
    }
}
