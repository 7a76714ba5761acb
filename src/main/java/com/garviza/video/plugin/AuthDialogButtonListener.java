/*
 * Handles the startup dialog's buttons: OK only closes the dialog, while any other button first
 * finishes every activity in the stack and then dismisses it.
 */
package com.garviza.video.plugin;

import android.view.View;

import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.util.ActivityStack;

class AuthDialogButtonListener implements PrivacyAlarmDialog.ClickListener {
    final MainStandAloneActivity activity;

    AuthDialogButtonListener(MainStandAloneActivity mainStandAloneActivity) {
        this.activity = mainStandAloneActivity;
    }

    @Override
    public void onButtonClicked(PrivacyAlarmDialog privacyAlarmDialog, View view, PrivacyAlarmDialog.ButtonType buttonType) {
        // Any button other than OK, not just a cancel button, ends the app's activities.
        if (buttonType != PrivacyAlarmDialog.ButtonType.OK) {
            ActivityStack.finishAllActivities();
        }
        privacyAlarmDialog.dismiss();
    }
}
