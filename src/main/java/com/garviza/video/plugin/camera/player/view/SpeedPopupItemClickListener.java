/*
 * Passes the index picked in an OptionPopupWindow to eventCallback.setSpeedIndex when it is within
 * 0 to 100 and a callback exists. The popup is dismissed either way, so an out-of-range pick such
 * as 101 just closes it.
 */
package com.garviza.video.plugin.camera.player.view;

import android.widget.PopupWindow;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.widget.OptionPopupWindow;

class SpeedPopupItemClickListener implements OptionPopupWindow.ItemClickListener {
    final PlayerControllerView playerControllerView;

    SpeedPopupItemClickListener(PlayerControllerView playerControllerView) {
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void onItemClick(PopupWindow window, int index) {
        Log.d("PlayerControllerView", "mVideoQualityPopupWindow, onItemClick, speed=" + index);
        if (index <= 100 && index >= 0 && playerControllerView.eventCallback != null) {
            playerControllerView.eventCallback.setSpeedIndex(index);
        }
        window.dismiss();
    }
}
