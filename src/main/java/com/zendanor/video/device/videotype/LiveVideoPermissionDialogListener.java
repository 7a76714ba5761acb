/*
 * Button handler for a dialog that sends the user to this app's system settings page. Cancel only
 * dismisses the dialog. OK opens the settings page, then dismisses.
 */
package com.zendanor.video.device.videotype;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class LiveVideoPermissionDialogListener implements VelravikInfoDialog.ButtonListener {
    final LiveVideoFragment fragment;

    LiveVideoPermissionDialogListener(LiveVideoFragment liveVideoFragment) {
        this.fragment = liveVideoFragment;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View v, VelravikInfoDialog.DialogButton which) {
        // Any button other than CANCEL or OK falls through both branches and leaves the dialog
        // open.
        if (which == VelravikInfoDialog.DialogButton.CANCEL) {
            dialog.dismiss();
        } else if (which == VelravikInfoDialog.DialogButton.OK) {
            // The data URI is "package:" followed by the hosting activity's package name, which
            // targets the app-details screen for this app.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" +  this.fragment.activity.getPackageName()));
            intent.addCategory("android.intent.category.DEFAULT");
            // NEW_TASK starts the settings screen in its own task rather than on top of the
            // current one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.fragment.activity.startActivity(intent);
            dialog.dismiss();
        }
    }
}
