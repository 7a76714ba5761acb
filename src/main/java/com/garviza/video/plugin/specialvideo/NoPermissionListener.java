/*
 * Listener for the no-permission dialog on the call screen: any button dismisses the dialog and
 * then closes every activity on the app's stack.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ActivityStack;

class NoPermissionListener implements CommonDialog.Listener {
    final VoipCallActivity activity;

    NoPermissionListener(VoipCallActivity voipcallactivity) {
        activity = voipcallactivity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        dialog.dismiss();
        ActivityStack.finishAllActivities();
    }
}
