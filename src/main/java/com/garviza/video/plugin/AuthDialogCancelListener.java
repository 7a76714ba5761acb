/*
 * Cancelling the startup dialog, which outside touches cannot do, closes it and finishes every
 * activity in the stack.
 */
package com.garviza.video.plugin;

import android.content.DialogInterface;

import com.zendanor.video.util.ActivityStack;

class AuthDialogCancelListener implements DialogInterface.OnCancelListener {
    final MainStandAloneActivity activity;

    AuthDialogCancelListener(MainStandAloneActivity mainStandAloneActivity) {
        this.activity = mainStandAloneActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        ActivityStack.finishAllActivities();
    }
}
