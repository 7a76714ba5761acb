/*
 * On an OK click, marks the cached user as not logged in and finishes every activity on the
 * activity stack; any button then dismisses the dialog.
 */
package com.garviza.video.plugin.c314.player;

import android.view.View;

import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ActivityStack;

class LogoutDialogListener implements CommonDialog.Listener {

    final PlayerPresenter presenter;

    LogoutDialogListener(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType btnType) {
        if (btnType == CommonDialog.ButtonType.OK) {
            UserCache.getCache().getUser().setLogin(false);
            ActivityStack.finishAllActivities();
        }
        // Runs for cancel clicks as well as OK clicks.
        dialog.dismiss();
    }
}
