/*
 * Checks the text entered in the rename dialog of EditFaceNameActivity2 and, when it is accepted,
 * asks the activity's face manager to rename oldName to it. CANCEL only closes the dialog, and any
 * other button does nothing.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.util.ToastUtil;

class FaceGridRenameDialogListener implements EditDialog.Listener {

    final EditFaceNameActivity2 activity;
    final String oldName;

    FaceGridRenameDialogListener(EditFaceNameActivity2 activity, String oldName) {
        this.activity = activity;
        this.oldName = oldName;
    }

    @Override
    public void onButtonClick(EditDialog dialog, View v, EditDialog.ButtonType buttonType, String result) {
        if (buttonType == EditDialog.ButtonType.OK) {
            // Checks run in order: over 8 characters, then empty, then equal to the current
            // faceName (close quietly), then already in userNames. A toast for the first three
            // failures keeps the dialog open; for example, a 9-character name stops at the first
            // check.
            if (result.length() > 8) {
                ToastUtil.showShortMessage(activity, activity.getResources().getString(R.string.face_name_max_char));
            } else if (result.getBytes().length == 0) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.set_name_min_tip);
            } else if (activity.faceName.equals(result)) {
                dialog.dismiss();//取消修改
            } else if (activity.userNames.contains(result)) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.rename_face_unabled);
            } else {
                dialog.dismiss();
                activity.faceManager.updateFaceUser(oldName, result);
            }
        } else if (buttonType == EditDialog.ButtonType.CANCEL) {
            dialog.dismiss();
        }
    }
}
