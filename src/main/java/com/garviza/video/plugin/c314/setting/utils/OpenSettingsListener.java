/*
 * Callback for a permission dialog: confirming opens the system Settings screen and then closes
 * the dialog, while cancelling only closes it.
 */
package com.garviza.video.plugin.c314.setting.utils;

import android.content.Context;
import android.content.Intent;

import com.garviza.video.plugin.widget.PermissionSettingDialog;

final class OpenSettingsListener implements PermissionSettingDialog.Callback {
    final PermissionSettingDialog dialog;
    final Context context;

    OpenSettingsListener(PermissionSettingDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent("android.settings.SETTINGS");
        // NEW_TASK lets startActivity succeed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
