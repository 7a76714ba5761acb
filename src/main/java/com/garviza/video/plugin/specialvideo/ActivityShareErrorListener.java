/*
 * Dialog listener for a device share error. Any button dismisses the dialog, logs, and finishes
 * every activity in ActivityStack.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ActivityStack;

class ActivityShareErrorListener implements CommonDialog.Listener {
    final SpecialVideoActivity activity;

    ActivityShareErrorListener(SpecialVideoActivity target) {
        this.activity = target;
    }

    @Override
    public void onButtonClick(CommonDialog msgDialog, View view, CommonDialog.ButtonType buttonType) {
        // Dismissing first takes the dialog down before the activities that own it are finished.
        msgDialog.dismiss();
        Log.d("SpecialVideoActivity", "onDeviceShareError1 erro !");
        ActivityStack.finishAllActivities();
    }
}
