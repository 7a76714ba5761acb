/*
 * Closes the dialog on any button press and finishes the activity only for OK, so the other
 * buttons leave the user on the plan screen.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class PlanDialogListener implements VelravikInfoDialog.ButtonListener {
    final SafeGuardPlanActivity activity;

    PlanDialogListener(SafeGuardPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton dialogButton) {
        dialog.dismiss();
        if (dialogButton == VelravikInfoDialog.DialogButton.OK){
            activity.finish();
        }
    }
}
