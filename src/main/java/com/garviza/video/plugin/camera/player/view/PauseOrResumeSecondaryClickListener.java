/*
 * Second debounced route to PlayerControllerView.onClickPauseOrResume, identical to
 * PauseOrResumeClickListener. Because the debounce flag is shared, tapping both views together
 * yields a single call.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PauseOrResumeSecondaryClickListener extends DebouncingOnClickListener {
    final PlayerControllerView_ViewBinding viewBinding;
    final PlayerControllerView playerControllerView;

    PauseOrResumeSecondaryClickListener(PlayerControllerView_ViewBinding viewBinding, PlayerControllerView playerControllerView) {
        this.viewBinding = viewBinding;
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void doClick(View view) {
        playerControllerView.onClickPauseOrResume();
    }
}
