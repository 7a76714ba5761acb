/*
 * Second debounced route to PlayerControllerView.onClickLandCloudVideoSpeed, identical to
 * LandCloudVideoSpeedClickListener. Both views share the static debounce flag, so tapping one and
 * then the other within one window yields a single call.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandCloudVideoSpeedSecondaryClickListener extends DebouncingOnClickListener {
    final PlayerControllerView_ViewBinding viewBinding;
    final PlayerControllerView playerControllerView;

    LandCloudVideoSpeedSecondaryClickListener(PlayerControllerView_ViewBinding viewBinding, PlayerControllerView playerControllerView) {
        this.viewBinding = viewBinding;
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void doClick(View view) {
        playerControllerView.onClickLandCloudVideoSpeed();
    }
}
