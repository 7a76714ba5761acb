/*
 * Button handler for a confirmation dialog. OK dismisses it, records disagreement as owner through
 * the terms-of-service helper, clears the activity's cached files and finishes all activities; any
 * other button only dismisses.
 */
package com.zendanor.video.settings;

import android.view.View;

import com.zendanor.video.agreement.TermOfServiceStatusHelper;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.util.ActivityStack;

class SettingOkDialogCallback implements VelravikInfoDialog.ButtonListener {
    final SettingActivity activity;

    SettingOkDialogCallback(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(final VelravikInfoDialog velravikInfoDialog, final View view, final VelravikInfoDialog.DialogButton dialogButton) {
        if (dialogButton == VelravikInfoDialog.DialogButton.OK) {
            velravikInfoDialog.dismiss();
            // The status is recorded and the cache cleared while the activity still exists, before
            // finishAllActivities runs.
            TermOfServiceStatusHelper.disagreeAsOwner();
            this.activity.clearCachedFiles();
            ActivityStack.finishAllActivities();
        }
        else {
            velravikInfoDialog.dismiss();
        }
    }
}
