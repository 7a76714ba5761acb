/*
 * Forwards taps on the portrait fullscreen button to the player controller view. The ButterKnife
 * debouncing base class suppresses taps that arrive too quickly.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortraitFullscreenClickListener extends DebouncingOnClickListener {

    final PlayerControllerView_ViewBinding binding;
    final PlayerControllerView controllerView;

    PortraitFullscreenClickListener(PlayerControllerView_ViewBinding binding, PlayerControllerView controllerView) {
        this.binding = binding;
        this.controllerView = controllerView;
    }

    @Override
    public void doClick(View view) {
        // Switching to fullscreen is handled in onClickFullscreen.
        controllerView.onClickFullscreen();
    }
}
