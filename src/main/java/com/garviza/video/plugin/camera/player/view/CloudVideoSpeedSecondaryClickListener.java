/*
 * Second debounced route to PlayerControllerView.onClickCloudVideoSpeed, matching
 * CloudVideoSpeedClickListener exactly. The clicked view is ignored, so both bound views produce
 * the same call.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudVideoSpeedSecondaryClickListener extends DebouncingOnClickListener {
    final PlayerControllerView_ViewBinding viewBinding;
    final PlayerControllerView playerControllerView;

    CloudVideoSpeedSecondaryClickListener(PlayerControllerView_ViewBinding viewBinding, PlayerControllerView playerControllerView) {
        this.viewBinding = viewBinding;
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void doClick(View view) {
        playerControllerView.onClickCloudVideoSpeed();
    }
}
