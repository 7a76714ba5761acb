/*
 * Handles the buttons of the abandon-changes dialog shown by MotionLevelActivity.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.zendanor.video.dialog.VelravikInfoDialog;

/**
 * for motion level
 */
class MotionLevelExitDialogListener implements VelravikInfoDialog.ButtonListener {

    final MotionLevelActivity activity;

    MotionLevelExitDialogListener(MotionLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton button) {
        // The dialog is closed whichever button was pressed; cancel does nothing more, so the user
        // stays on the screen.
        dialog.dismiss();
        if (button == VelravikInfoDialog.DialogButton.OK) {
            // On OK, level is reset to the motion level stored in GuardPlanCache for this device
            // before finishing, so the unsaved choice is dropped; the cache must hold a plan for
            // deviceId.
            activity.level = GuardPlanCache.getInstance().getPlan(activity.deviceId).getMotionLevel();
            activity.finish();
        }
    }
}
