/*
 * Handles the buttons of the face-naming dialog. OK checks the typed name and, if it passes,
 * closes the dialog and saves the name for the face through the presenter. CANCEL only closes the
 * dialog. TIP sends the face ids and the fragment's known face users to AddExistUserActivity and
 * then closes the dialog.
 */
package com.garviza.video.plugin.cloudsd;

import android.content.Intent;
import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.AddExistUserActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.EditDialog;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.util.ToastUtil;

import java.io.Serializable;

class FaceNameDialogListener implements EditDialog.Listener {
    final SpecialCloudAndSDFragment2 fragment;
    final Face face;

    FaceNameDialogListener(SpecialCloudAndSDFragment2 fragment, Face face) {
        this.fragment = fragment;
        this.face = face;
    }

    @Override
    public void onButtonClick(EditDialog dialog, View view, EditDialog.ButtonType buttonType, final String text) {
        if (buttonType == EditDialog.ButtonType.OK) {
            // length counts UTF-16 chars, so a nine-character name is rejected with a toast and
            // the dialog stays open. text must not be null.
            int len = text.length();
            if (len > 8) {//实际字符串长度 超过8个中文
                ToastUtil.showShortMessage(BaseApplication.appContext, fragment.getResources().getString(R.string.face_name_max_char));
            } else {
                int length = text.getBytes().length;//以字节为单位 中文为3个字节
                // The byte count is zero only for an empty string, which shows a minimum-length
                // toast and leaves the dialog open.
                if (length == 0) {
                    ToastUtil.showShortResource(BaseApplication.appContext, R.string.set_name_min_tip);
                } else {
                    dialog.dismiss();
                    fragment.hqfrsPresenter.addFaceUser(face.getFace_image_id(), face.getFace_url(), text);
                }
            }
        } else if (buttonType == EditDialog.ButtonType.CANCEL) {
            dialog.dismiss();
        } else if (buttonType == EditDialog.ButtonType.TIP) {
            // With no activity, the dialog is left open.
            if (fragment.getActivity() == null) return;
            Intent intent = new Intent(fragment.getActivity(), AddExistUserActivity.class);
            intent.putExtra("face_image_id", face.getFace_image_id());
            intent.putExtra("face_url", face.getFace_url());
            // faceUserInfos must actually be Serializable, or this cast throws.
            intent.putExtra("face_user_list", (Serializable) fragment.faceUserInfos);
            // The result is delivered to the activity's onActivityResult under request code 1001.
            fragment.getActivity().startActivityForResult(intent, 1001);
            dialog.dismiss();
        }
    }
}
