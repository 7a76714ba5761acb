/*
 * Handles the answer to the delete confirmation dialog for one face row: only the OK button asks
 * the presenter to delete that face, passing along the row position captured when the swipe menu
 * was clicked.
 */
package com.zendanor.video.settings.hqfrs;

import android.view.View;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.dialog.VelravikInfoDialog;

class DeleteConfirmListener implements VelravikInfoDialog.ButtonListener {
    final FaceMenuItemClickListener owner;
    final UserFaceInfo faceInfo;
    final int position;

    DeleteConfirmListener(FaceMenuItemClickListener owner, UserFaceInfo faceInfo, int position) {
        this.owner = owner;
        this.faceInfo = faceInfo;
        this.position = position;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View v, VelravikInfoDialog.DialogButton button) {
        if (button == VelravikInfoDialog.DialogButton.OK) {
            owner.activity.presenter.deleteFaceUser(faceInfo, position);
        }
        // Runs for every button, so Cancel also closes the dialog.
        dialog.dismiss();
    }
}
