/*
 * When a dialog is cancelled, dismisses it and then has ActivityStack finish its activities, so
 * cancelling ends the whole screen flow.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.DialogInterface;

import com.zendanor.video.util.ActivityStack;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final SpecialVideoActivity activity;

    DialogCancelListener(SpecialVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        ActivityStack.finishAllActivities();
    }
}
