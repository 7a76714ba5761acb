/*
 * Second route to PlayerControllerView.onClickClipsWatchAgain, identical to
 * ClipsWatchAgainClickListener, so another view can trigger the same handler. Changing the target
 * of one listener without the other makes the two views behave differently.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClipsWatchAgainSecondaryClickListener extends DebouncingOnClickListener {
    final PlayerControllerView_ViewBinding viewBinding;
    final PlayerControllerView playerControllerView;

    ClipsWatchAgainSecondaryClickListener(PlayerControllerView_ViewBinding viewBinding, PlayerControllerView playerControllerView) {
        this.viewBinding = viewBinding;
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void doClick(View view) {
        playerControllerView.onClickClipsWatchAgain();
    }
}
