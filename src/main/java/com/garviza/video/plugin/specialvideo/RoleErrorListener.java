/*
 * Ends the app's screens after a role error: any button on the CommonDialog dismisses it, logs the
 * event and finishes every activity in ActivityStack, so cancelling has the same effect as OK.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ActivityStack;

class RoleErrorListener implements CommonDialog.Listener {
    final SpecialVideoActivity activity;

    RoleErrorListener(SpecialVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        dialog.dismiss();
        Log.d("SpecialVideoActivity", "onRoleError erro !");
        ActivityStack.finishAllActivities();
    }
}
