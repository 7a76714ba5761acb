/*
 * Passes landscape screenshot-button taps to the player controller view. The ButterKnife
 * debouncing base class drops taps that follow an accepted one too quickly.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandScreenshotClickListener extends DebouncingOnClickListener {

    final PlayerControllerView_ViewBinding binding;
    final PlayerControllerView controllerView;

    LandScreenshotClickListener(PlayerControllerView_ViewBinding binding, PlayerControllerView controllerView) {
        this.binding = binding;
        this.controllerView = controllerView;
    }

    @Override
    public void doClick(View view) {
        // One accepted tap leads to one onClickLandScreenshot call.
        controllerView.onClickLandScreenshot();
    }
}
