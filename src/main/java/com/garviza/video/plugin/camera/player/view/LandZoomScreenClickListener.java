/*
 * Forwards taps on the landscape zoom-screen control to the player controller view. Rapid repeats
 * are filtered by the ButterKnife debouncing base class.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandZoomScreenClickListener extends DebouncingOnClickListener {

    final PlayerControllerView_ViewBinding binding;
    final PlayerControllerView controllerView;

    LandZoomScreenClickListener(PlayerControllerView_ViewBinding binding, PlayerControllerView controllerView) {
        this.binding = binding;
        this.controllerView = controllerView;
    }

    @Override
    public void doClick(View view) {
        // This control is wired to the controller's back handler, onClickLandBack.
        controllerView.onClickLandBack();
    }
}
