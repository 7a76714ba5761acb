/*
 * Handles the delete-confirmation dialog: on OK it asks the activity to delete the current
 * relation's face id with the activity's face info and 0; every button press then dismisses it.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class FaceDeleteDialogListener implements CommonDialog.Listener {

    final EditFaceNameActivity2 activity;

    FaceDeleteDialogListener(EditFaceNameActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            activity.deleteFace(activity.userFaceRelation.getUserFaceId(), activity.userFaceInfo, 0);
        }
        dialog.dismiss();
    }
}
