/*
 * Reacts to a tap on a row's swipe Delete item: it closes the menu, finds the face at that adapter
 * position and opens a confirmation dialog whose listener carries the face and position on to the
 * delete request.
 */
package com.zendanor.video.settings.hqfrs;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

class FaceMenuItemClickListener implements SwipeMenuItemClickListener {

    final HqFrsActivity activity;

    FaceMenuItemClickListener(HqFrsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // 先关闭菜单。
        menuBridge.closeMenu();

        // 当前Item在Adapter中的位置。
        int position = menuBridge.getAdapterPosition();
        // Reads the adapter's current list, so the position must still be in range for it.
        UserFaceInfo faceInfo = activity.adapter.getFaces().get(position);
        String name = faceInfo.getUserFaceName();
        VelravikInfoDialog
                .create(activity)
                .setTitleVisible(false)
                .setMessageText(activity.getString(R.string.delete) + " [" + name + "] ?")
                .setOkText(R.string.ok)
                .setCancelText(R.string.cancel)
                .setListener(new DeleteConfirmListener(this, faceInfo, position))
                .show();
    }
}
