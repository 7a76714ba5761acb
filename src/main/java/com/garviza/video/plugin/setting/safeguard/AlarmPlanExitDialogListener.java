package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

/**
 * for alarm plan
 */
class AlarmPlanExitDialogListener implements InfoDialog.ButtonListener {

    final AlarmPlanActivity activity;

    AlarmPlanExitDialogListener(AlarmPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(InfoDialog dialog, View view, InfoDialog.DialogButton button) {
        // The dialog closes on any button.
        dialog.dismiss();
        if (button == InfoDialog.DialogButton.OK) {
            // On OK, plan is reset to savedPlan before finishing; any other button keeps editing.
            activity.plan = activity.savedPlan;
            activity.finish();
        }
    }
}
