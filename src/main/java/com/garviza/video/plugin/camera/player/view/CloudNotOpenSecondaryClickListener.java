/*
 * Routes a second view's debounced click to the same PlayerControllerView.onClickCloudNotOpen as
 * CloudNotOpenClickListener. Both views share one handler and one debounce window.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudNotOpenSecondaryClickListener extends DebouncingOnClickListener {
    final PlayerControllerView_ViewBinding viewBinding;
    final PlayerControllerView playerControllerView;

    CloudNotOpenSecondaryClickListener(PlayerControllerView_ViewBinding viewBinding, PlayerControllerView playerControllerView) {
        this.viewBinding = viewBinding;
        this.playerControllerView = playerControllerView;
    }

    @Override
    public void doClick(View view) {
        playerControllerView.onClickCloudNotOpen();
    }
}
