/*
 * Handles the buttons of the abandon-changes dialog shown by AlarmPlanActivity.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

/**
 * for alarm plan
 */
class AlarmPlanExitDialogListener implements VelravikInfoDialog.ButtonListener {

    final AlarmPlanActivity activity;

    AlarmPlanExitDialogListener(AlarmPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton button) {
        // The dialog is closed whichever button was pressed; cancel does nothing more, so the user
        // stays on the screen.
        dialog.dismiss();
        if (button == VelravikInfoDialog.DialogButton.OK) {
            // On OK the edited plan is replaced by savedPlan before the activity finishes, so the
            // unsaved edits are dropped.
            activity.plan = activity.savedPlan;
            activity.finish();
        }
    }
}
