/*
 * Forwards a debounced click to PlayerControllerView.onClickCloudVideoSpeed.
 * CloudVideoSpeedSecondaryClickListener targets the same method, while
 * LandCloudVideoSpeedClickListener targets the separate onClickLandCloudVideoSpeed.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudVideoSpeedClickListener extends DebouncingOnClickListener {
    final PlayerControllerView_ViewBinding viewBinding;
    final PlayerControllerView playerControllerView;

    CloudVideoSpeedClickListener(PlayerControllerView_ViewBinding viewBinding, PlayerControllerView playerControllerView) {
        this.viewBinding = viewBinding;
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void doClick(View view) {
        // No argument is passed, so the handler must work from the view's own state.
        playerControllerView.onClickCloudVideoSpeed();
    }
}
