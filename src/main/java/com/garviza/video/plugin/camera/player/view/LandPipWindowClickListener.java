/*
 * Connects the landscape picture-in-picture button to the player controller view. The ButterKnife
 * debouncing base class filters out quick repeated taps.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandPipWindowClickListener extends DebouncingOnClickListener {

    final PlayerControllerView_ViewBinding binding;
    final PlayerControllerView controllerView;

    LandPipWindowClickListener(PlayerControllerView_ViewBinding binding, PlayerControllerView controllerView) {
        this.binding = binding;
        this.controllerView = controllerView;
    }

    @Override
    public void doClick(View view) {
        // Each accepted tap triggers one onClickLandPIPWindow call.
        controllerView.onClickLandPIPWindow();
    }
}
