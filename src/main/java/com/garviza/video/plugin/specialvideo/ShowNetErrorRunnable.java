/*
 * Sets the player controller's speed label to the network error text. The null check covers a
 * controller that is not bound when the runnable runs.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.camera.player.view.PlayerControllerView;

class ShowNetErrorRunnable implements Runnable {
    final SpecialVideoFragment2 fragment;

    ShowNetErrorRunnable(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PlayerControllerView playerControllerView = fragment.mPlayerControllerView;
        if (playerControllerView != null) {
            playerControllerView.setSpeedLevel(R.string.cloud_video_sign_net_error);
        }
    }
}
