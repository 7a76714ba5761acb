/*
 * Handles a tap on a face user in AddExistUserActivity's list by either refusing the user or
 * adding the activity's current face image to them.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.face_manage.FaceUserListAdapter;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.util.ToastUtil;

class AddExistUserItemClickListener implements FaceUserListAdapter.OnItemClickListener {
    final AddExistUserActivity activity;

    AddExistUserItemClickListener(AddExistUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, UserFaceInfo faceInfo) {
        // Only the first face relation is counted. For example, 9 faces lets the add go ahead,
        // while 10 or more shows the unable-to-add toast.
        int faceCount = faceInfo.getUserFaceRelationList().get(0).getFaceDetailList().size();
        if (faceCount >= 10) {
            ToastUtil.showShortMessage(this.activity, this.activity.getResources().getString(R.string.unabled_add_this_user));
        } else {
            // Otherwise the presenter adds the activity's face image id and URL under the tapped
            // user's name.
            this.activity.presenter.addFaceUser(this.activity.faceImageId, this.activity.faceUrl, faceInfo.getUserFaceName());
        }
    }
}
