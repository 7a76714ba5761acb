package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.zendanor.video.dialog.InfoDialog;

/**
 * for motion level
 */
class MotionLevelExitDialogListener implements InfoDialog.ButtonListener {

    final MotionLevelActivity activity;

    MotionLevelExitDialogListener(MotionLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(InfoDialog dialog, View view, InfoDialog.DialogButton button) {
        // The dialog closes on any button; only OK leaves the screen.
        dialog.dismiss();
        if (button == InfoDialog.DialogButton.OK) {
            // Resets level to the motion level cached for this device, so the level left at finish
            // is the stored one.
            activity.level = GuardPlanCache.getInstance().getPlan(activity.deviceId).getMotionLevel();
            activity.finish();
        }
    }
}
