/*
 * Closes the gesture guide dialog whenever any of its buttons is pressed.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.garviza.video.plugin.c314.pspui.GestureGuideDialog;
import com.garviza.video.plugin.c314.pspui.PspEditDialog;

class ActionDialogDismissListener implements GestureGuideDialog.OnButtonClickListener {

    final SettingActivity settingActivity;

    ActionDialogDismissListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onButtonClick(GestureGuideDialog dialog, View dialogView, PspEditDialog.ButtonType type) {
        // The button type, the dialog view and the held settings activity play no part in this.
        dialog.dismiss();
    }
}
