/*
 * Sends taps on the voice control to the player controller view's onClickVoice. The ButterKnife
 * debouncing base class filters rapid repeats.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceClickListener extends DebouncingOnClickListener {

    final PlayerControllerView_ViewBinding binding;
    final PlayerControllerView controllerView;

    VoiceClickListener(PlayerControllerView_ViewBinding binding, PlayerControllerView controllerView) {
        this.binding = binding;
        this.controllerView = controllerView;
    }

    @Override
    public void doClick(View view) {
        // The portrait voice listener calls this same handler.
        controllerView.onClickVoice();
    }
}
