/*
 * Handles the buttons of a delete confirmation dialog for one face entry. On OK it asks the owning
 * activity to delete the face, passing the entry and its list position. Any button then closes the
 * dialog.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.dialog.CommonDialog;

class DeleteConfirmListener implements CommonDialog.Listener {
    final FaceDeleteMenuListener outer;
    final UserFaceInfo info;
    final int position;

    DeleteConfirmListener(FaceDeleteMenuListener outer, UserFaceInfo info, int position) {
        this.outer = outer;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        //select yes
        if (buttonType == CommonDialog.ButtonType.OK) {
            // Requires at least one relation on the entry; only the first relation's user face id
            // is sent.
            outer.activity.deleteFace(info.getUserFaceRelationList().get(0).getUserFaceId(), info, position);
        }

        // Runs for every button type, so cancelling also closes the dialog.
        dialog.dismiss();
    }
}
