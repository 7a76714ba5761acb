/*
 * Forwards taps on the portrait voice button to the player controller view. The ButterKnife
 * debouncing base class drops quick repeat taps.
 */
package com.garviza.video.plugin.camera.player.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortraitVoiceClickListener extends DebouncingOnClickListener {

    final PlayerControllerView_ViewBinding binding;
    final PlayerControllerView controllerView;

    PortraitVoiceClickListener(PlayerControllerView_ViewBinding binding, PlayerControllerView controllerView) {
        this.binding = binding;
        this.controllerView = controllerView;
    }

    @Override
    public void doClick(View view) {
        // This uses the same handler as VoiceClickListener, so both controls behave identically.
        controllerView.onClickVoice();
    }
}
