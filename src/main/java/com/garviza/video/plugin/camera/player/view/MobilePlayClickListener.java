package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by the ButterKnife base, so a repeat click before re-enable is ignored. Forwards to
 * onClickMobilePlay.
 */
class MobilePlayClickListener extends DebouncingOnClickListener {
    final PlayerControllerView_ViewBinding viewBinding;
    final PlayerControllerView playerControllerView;

    MobilePlayClickListener(PlayerControllerView_ViewBinding viewBinding, PlayerControllerView playerControllerView) {
        this.viewBinding = viewBinding;
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void doClick(View view) {
        playerControllerView.onClickMobilePlay();
    }
}
