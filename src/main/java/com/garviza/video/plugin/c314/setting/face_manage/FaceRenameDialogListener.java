/*
 * Checks the text entered in the rename dialog of EditFaceNameActivity and, if it is accepted,
 * asks the face manager to rename oldName. CANCEL closes the dialog, and any other button is
 * ignored.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.util.ToastUtil;

class FaceRenameDialogListener implements EditDialog.Listener {
    final EditFaceNameActivity activity;
    final String oldName;

    FaceRenameDialogListener(EditFaceNameActivity activity, String oldName) {
        this.activity = activity;
        this.oldName = oldName;
    }

    @Override
    public void onButtonClick(EditDialog dialog, View v, EditDialog.ButtonType buttonType, String editName) {
        if (buttonType == EditDialog.ButtonType.OK) {
            // Order matters: over 8 characters, then empty (zero bytes means an empty string),
            // then unchanged from faceName, then taken by another user. For example, an existing
            // user's name passes the first three checks, gets the rename_face_unabled toast, and
            // leaves the dialog open.
            if (editName.length() > 8) {
                ToastUtil.showShortMessage(activity, activity.getResources().getString(R.string.face_name_max_char));
            } else if (editName.getBytes().length == 0) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.set_name_min_tip);
            } else if (activity.faceName.equals(editName)) {
                dialog.dismiss();//取消修改
            } else if (activity.userNames.contains(editName)) {
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.rename_face_unabled);
            } else {
                //修改名字
                dialog.dismiss();
                // The dialog closes before the old and new names go to the face manager.
                activity.faceManager.updateFaceUser(oldName, editName);
            }
        } else if (buttonType == EditDialog.ButtonType.CANCEL) {
            dialog.dismiss();//取消修改
        }
    }
}
