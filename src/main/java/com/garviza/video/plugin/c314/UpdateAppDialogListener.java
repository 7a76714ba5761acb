/*
 * Callbacks for the update prompt in SpecialVideoActivity. Both buttons dismiss the dialog, log a
 * line and finish every activity held by ActivityStack, so either choice ends the activity stack.
 * Confirm first starts the smarthome app's SettingsActivity through an explicit component.
 */
package com.garviza.video.plugin.c314;

import android.content.ComponentName;
import android.content.Intent;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.widget.PermissionSettingDialog;
import com.zendanor.video.util.ActivityStack;

/**
 * 升级华为智慧生活APP
 */
public class UpdateAppDialogListener implements PermissionSettingDialog.Callback {
    final  SpecialVideoActivity activity;
    final  PermissionSettingDialog dialog;

    public UpdateAppDialogListener(SpecialVideoActivity activity, PermissionSettingDialog permissionSettingDialog) {

        this.activity=activity;
        this.dialog=permissionSettingDialog;
    }

    @Override
    public void onConfirm() {
        // The settings screen is launched before finishAllActivities, so startActivity is issued
        // while this activity is still alive.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.smarthome", "com.huawei.smarthome.mine.SettingsActivity"));
        activity.startActivity(intent);
        dialog.dismiss();
        Log.d("SpecialVideoActivity", "showUpdateAppDialog ensure erro !");
        Log.d("SpecialVideoActivity", "showUpdateAppDialog ensure erro !");
        ActivityStack.finishAllActivities();
    }

    /**
     * Cancel skips the launch but tears down the same way as confirm.
     */
    @Override
    public void cancel() {
        dialog.dismiss();
        Log.d("SpecialVideoActivity", "showUpdateAppDialog cancel erro !");
        Log.d("SpecialVideoActivity", "showUpdateAppDialog cancel erro !");
        ActivityStack.finishAllActivities();
    }
}
