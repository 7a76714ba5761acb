/*
 * Handles the firmware upgrade prompt. OK starts another app's device upgrade screen through an
 * explicit component name, and only when the fragment has an activity. Any other button saves the
 * ignore time and the ignored version to ConfigStore. Every button closes the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;

class DeviceUpgradeDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;
    final String version;

    DeviceUpgradeDialogListener(SpecialVideoFragment fragment, String version) {
        this.fragment = fragment;
        this.version = version;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.smarthome", "com.huawei.smarthome.about.DeviceUpgradeActivity"));
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().startActivity(intent);
            }
        } else {
            // remember when and which version the user chose to ignore
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            // The time is stored in whole seconds, because currentTimeMillis is divided by 1000:
            // 1,700,000,000,123 ms is saved as 1,700,000,000. It goes under the key "0" and the
            // version under "new_version", so code that reads them must use the same keys.
            ConfigStore.getInstance(this.fragment.getContext()).putLong("0", currentTimeMillis);
            ConfigStore.getInstance(this.fragment.getContext()).saveString("new_version", this.version);
            Log.e("SmartHome", "Rom ignore : " + this.version);
        }
        dialog.dismiss();
    }
}
