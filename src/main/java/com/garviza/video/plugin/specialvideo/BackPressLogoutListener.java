/*
 * Dialog listener used on back press. OK marks the cached user as logged out and finishes every
 * activity. Any button dismisses the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ActivityStack;

class BackPressLogoutListener implements CommonDialog.Listener {
    final SpecialVideoActivity activity;

    BackPressLogoutListener(SpecialVideoActivity target) {
        this.activity = target;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View loginView, CommonDialog.ButtonType buttonType) {
        // Only OK clears the login flag; cancelling just closes the dialog and keeps the session.
        if (buttonType == CommonDialog.ButtonType.OK) {
            Log.d("SpecialVideoActivity", "onBackPressed erro !");
            // The flag is cleared before the activities close, so it is already false by the time
            // the screens go away.
            UserCache.getCache().getUser().setLogin(false);
            ActivityStack.finishAllActivities();
        }
        dialog.dismiss();
    }
}
