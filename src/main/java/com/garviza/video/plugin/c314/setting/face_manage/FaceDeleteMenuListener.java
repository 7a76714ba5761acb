/*
 * Handles a swipe-menu tap on a face user row by closing the menu and asking for confirmation,
 * leaving the deletion to DeleteConfirmListener.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.dialog.CommonDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

class FaceDeleteMenuListener implements SwipeMenuItemClickListener {
    final FaceManangeActivity activity;

    FaceDeleteMenuListener(FaceManangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        menuBridge.closeMenu();
        // The adapter position indexes activity.faceUserInfoList, so that list must stay in step
        // with the adapter.
        final int adapterPosition = menuBridge.getAdapterPosition();
        final UserFaceInfo userFaceInfo = activity.faceUserInfoList.get(adapterPosition);
        String userFaceName = userFaceInfo.getUserFaceName();
        // The title puts the face name in brackets between the prefix and suffix strings.
        CommonDialog.create(activity)
                .setTitle(activity.getString(R.string.delete_face_hint_pre) + "[" + userFaceName + "]" + activity.getString(R.string.delete_face_hint_suf))
                .setListener(new DeleteConfirmListener(this, userFaceInfo, adapterPosition))
                .show();
    }
}
